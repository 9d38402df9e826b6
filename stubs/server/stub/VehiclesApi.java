/*
 * Stub backend, v1 vehicles area (RekPayCoreWS.adicionarVeiculo): registers a vehicle of the client (the "email"
 * header) in the store's "veiculos" collection and answers it with its new id; a plate the client already has is refused.
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class VehiclesApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("POST", "v1/veiculos", r -> {
            JsonObject body = r.json();
            String placa = body.has("placa") ? body.get("placa").getAsString().trim().toUpperCase() : "";
            String email = String.valueOf(r.header("email"));
            if (placa.isEmpty()) return erro(400, "Informe a placa do veículo.");
            // the owner is the client of that e-mail (vehicles of the legacy service are kept by codigoCliente)
            JsonObject cliente = server.store.find("clientes", "email", email);
            String dono = cliente == null ? email : cliente.get("codigoCliente").getAsString();
            for (JsonElement e : server.store.list("veiculos")) {
                JsonObject v = e.getAsJsonObject();
                String deste = v.has("codigoCliente") ? v.get("codigoCliente").getAsString() : v.has("email") ? v.get("email").getAsString() : "";
                if (v.get("placa").getAsString().equalsIgnoreCase(placa) && deste.equalsIgnoreCase(dono)) {
                    return erro(409, "Este veículo já está cadastrado.");
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", server.store.nextId("veiculos", "id"));
            v.addProperty("placa", placa);
            v.addProperty("apelido", body.has("apelido") ? body.get("apelido").getAsString() : "");
            v.addProperty("email", email);
            if (cliente != null) v.add("codigoCliente", cliente.get("codigoCliente"));
            server.store.list("veiculos").add(v);
            JsonObject out = v.deepCopy();
            out.remove("email");
            return StubServer.Response.json(200, out);
        });
    }

    private static StubServer.Response erro(int status, String mensagem) {
        JsonObject o = new JsonObject();
        o.addProperty("mensagem", mensagem);
        return StubServer.Response.json(status, o);
    }
}
