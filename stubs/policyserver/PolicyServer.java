/*
 * Stand-in for the app's server (ApiConfig.baseUrl), which can't be had here: a small HTTP server
 * on 127.0.0.1 that answers ApiConfig.getPolicy?type=N with a PolicyModel built from the N-th
 * document it is given, and ERRORCODE with a msg for a type it has no document for.
 */
package policyserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.valmefen.yun.entity.ApiConfig;
import com.valmefen.yun.entity.PolicyModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PolicyServer {

    /**
     * Starts the server on port (0: any free one) with documents[type] as the text of each type,
     * and gives the base URL that stands for ApiConfig.baseUrl.
     */
    public static String start(int port, File... documents) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m/" + ApiConfig.getPolicy, exchange -> {
            String query = exchange.getRequestURI().getQuery();
            PolicyModel model = new PolicyModel();
            try {
                int type = Integer.parseInt(query.substring(query.indexOf("type=") + 5));
                model.obj = new PolicyModel.Obj();
                model.obj.privContent = new String(Files.readAllBytes(documents[type].toPath()), StandardCharsets.UTF_8);
                model.code = PolicyModel.SUCCESSCODE;
            } catch (RuntimeException | IOException e) {
                model.obj = null;
                model.code = PolicyModel.ERRORCODE;
                model.msg = "没有该类型的文档";
            }
            byte[] body = new Gson().toJson(model).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }
}
