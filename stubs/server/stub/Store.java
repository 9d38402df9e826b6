/* The stub backend's store: the collections of the data files in stubs/data/ (one per API area), kept in memory while the server runs. */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Store {
    public final JsonObject data;

    private Store(JsonObject data) { this.data = data; }

    static Store load(File dir) throws IOException {
        JsonObject all = new JsonObject();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File f : files) {
            JsonObject o = new Gson().fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), JsonObject.class);
            // a collection named in several files (a second city, its areas...) holds the items of all of them
            o.entrySet().forEach(e -> {
                if (all.has(e.getKey()) && all.get(e.getKey()).isJsonArray() && e.getValue().isJsonArray()) all.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                else all.add(e.getKey(), e.getValue());
            });
        }
        return new Store(all);
    }

    /** The named collection, created empty when the data file has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first object of a collection whose field equals the value, or null. */
    public JsonObject find(String name, String field, Object value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equalsIgnoreCase(String.valueOf(value))) return o;
        }
        return null;
    }

    /** Every object of a collection whose integer field equals the value. */
    public List<JsonObject> where(String name, String field, int value) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsInt() == value) items.add(o);
        }
        return items;
    }

    /** The next free integer id of a collection's field. */
    public int nextId(String name, String field) {
        int max = 0;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field)) max = Math.max(max, o.get(field).getAsInt());
        }
        return max + 1;
    }
}
