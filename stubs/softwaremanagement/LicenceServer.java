package softwaremanagement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the licence server that Apputil.Varified_Url names (SoftwareManagement/staffdetail),
 * which cannot be reached from here. It serves HTTP on this machine (127.0.0.1) and always
 * refuses: each request gets a JSON array holding one record, the request's own parameters with
 * approved_status false.
 */
public class LicenceServer extends Thread {

	private final ServerSocket server;

	public LicenceServer() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		setDaemon(true);
		start();
	}

	/** The given licence URL with its host and port replaced by this server's. */
	public String pointAt(String url) {
		return url.replaceFirst("//[^/]+/", "//127.0.0.1:" + server.getLocalPort() + "/");
	}

	@Override
	public void run() {
		while (true) {
			try (Socket socket = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
				String request = in.readLine();
				for (String line = request; line != null && line.length() > 0;) {
					line = in.readLine();
				}
				byte[] body = refusal(request).getBytes("UTF-8");
				OutputStream out = socket.getOutputStream();
				out.write(("HTTP/1.0 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
						+ body.length + "\r\n\r\n").getBytes("UTF-8"));
				out.write(body);
				out.flush();
			} catch (Exception e) {
				return;
			}
		}
	}

	/** The answer to a request line "GET /path?query HTTP/1.x". */
	private static String refusal(String request) throws Exception {
		JSONObject record = new JSONObject();
		String target = request == null ? "" : request.split(" ")[1];
		if (target.indexOf('?') >= 0) {
			for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
				String[] nameValue = pair.split("=", 2);
				record.put(URLDecoder.decode(nameValue[0], "UTF-8"),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
			}
		}
		record.put("approved_status", false);
		return new JSONArray().put(record).toString();
	}
}
