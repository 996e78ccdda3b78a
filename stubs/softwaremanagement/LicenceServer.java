package softwaremanagement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the licence server that Apputil.Varified_Url names (SoftwareManagement/staffdetail),
 * which cannot be reached from here. It serves HTTP on this machine (127.0.0.1) and always
 * refuses: each request gets the same JSON array, [{"approved_status":false}].
 */
public class LicenceServer extends Thread {

	private static final String REFUSAL = "[{\"approved_status\":false}]";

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
				for (String line = in.readLine(); line != null && line.length() > 0;) {
					line = in.readLine();
				}
				byte[] body = REFUSAL.getBytes("UTF-8");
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
}
