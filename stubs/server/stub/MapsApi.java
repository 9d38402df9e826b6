/*
 * Stand-in for the map parts of the backend: the pins of a city's area with their pin types (POST v1/cidades/{c}/pins,
 * seed maps.json; occupied spaces only when asked for) and the parking-meter icon page the legacy map names
 * (parking-service.example/ws/iconeParquimetro.php?nro=NN, reached through the web setting's host), drawn for each
 * meter of the store (core.json "parquimetros", described "PA" + number).
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

public class MapsApi implements StubServer.Api {

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        server.route("POST", "v1/cidades/(\\d+)/pins", this::pins);
        server.route("GET", "parking-service\\.example/ws/iconeParquimetro\\.php", this::iconeParquimetro);
    }

    private StubServer.Response pins(StubServer.Request r) {
        if (!ClienteApi.dispositivoValido(store, r.header("dispositivo"), r.header("chave"))) return StubServer.Response.json(403, erro("APP.1", "Dispositivo não autorizado."));
        if (ClienteApi.cliente(store, r.header("email"), r.header("token")) == null) return StubServer.Response.json(401, erro("APP.34", "Sua sessão expirou. Entre novamente."));
        JsonObject body = r.json();
        if (!body.has("areaId") || body.get("areaId").isJsonNull()) return StubServer.Response.json(400, erro("MAP.1", "Informe a área."));
        int cidade = Integer.parseInt(r.params.get(0)), area = body.get("areaId").getAsInt();
        boolean incluirOcupadas = body.has("incluirOcupadas") && body.get("incluirOcupadas").getAsBoolean();
        JsonArray pins = new JsonArray();
        for (JsonElement e : store.list("pins")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("cidade").getAsInt() != cidade || p.get("areaId").getAsInt() != area) continue;
            if (p.get("isOccupied").getAsBoolean() && !incluirOcupadas) continue;
            JsonObject pin = p.deepCopy();
            pin.remove("cidade");
            pin.remove("areaId");
            pins.add(pin);
        }
        JsonObject dados = new JsonObject();
        dados.add("pinType", store.list("pinTypes"));
        dados.add("pins", pins);
        return StubServer.Response.json(200, dados);
    }

    /** An orange meter icon for a known meter number; 404 for an unknown one. */
    private StubServer.Response iconeParquimetro(StubServer.Request r) throws Exception {
        String nro = r.query.get("nro");
        if (nro == null || store.find("parquimetros", "descricao", "PA" + nro) == null) return new StubServer.Response(404, "text/plain", "parquímetro desconhecido");
        BufferedImage imagem = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = imagem.createGraphics();
        g.setColor(new Color(0xF7, 0xAD, 0x1B));
        g.fillRoundRect(8, 0, 32, 40, 8, 8);
        g.setColor(Color.DARK_GRAY);
        g.fillRect(22, 40, 4, 8);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(imagem, "png", png);
        return new StubServer.Response(200, "image/png", png.toByteArray());
    }

    private static JsonObject erro(String codigo, String mensagem) {
        JsonObject erro = new JsonObject();
        erro.addProperty("codigo", codigo);
        erro.addProperty("mensagem", mensagem);
        return erro;
    }
}
