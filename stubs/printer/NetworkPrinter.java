/*
 * Stand-in for a network receipt printer (ESC/POS over raw TCP): a small program that listens on a
 * port of this machine, 9100 by default, and writes each job it receives (the bytes of one
 * connection) to the file job<n>.prn in its output folder, n counting from 1.
 *
 *     java -cp target/classes printer.NetworkPrinter [port] [folder]
 *
 * The folder defaults to "printed". Point the app's printer address (SetupPrinter, PrintSettings 1)
 * at this machine: 127.0.0.1 (10.0.2.2 from an emulator).
 */
package printer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class NetworkPrinter implements Runnable {
	private final ServerSocket server;
	private final File folder;

	public NetworkPrinter(int port, File folder) throws IOException {
		this.folder = folder;
		folder.mkdirs();
		server = new ServerSocket(port);
	}

	/** The port it listens on (a free one when made with port 0). */
	public int getPort() {
		return server.getLocalPort();
	}

	/** Takes jobs one after another until close. */
	@Override
	public void run() {
		for (int n = 1; !server.isClosed(); n++) {
			try (Socket socket = server.accept(); InputStream in = socket.getInputStream()) {
				ByteArrayOutputStream job = new ByteArrayOutputStream();
				in.transferTo(job);
				// Written under another name first, so job<n>.prn appears only when whole.
				File part = new File(folder, "job" + n + ".part");
				Files.write(part.toPath(), job.toByteArray());
				File done = new File(folder, "job" + n + ".prn");
				Files.move(part.toPath(), done.toPath(), StandardCopyOption.REPLACE_EXISTING,
						StandardCopyOption.ATOMIC_MOVE);
				System.out.println(done + ": " + job.size() + " bytes");
			} catch (IOException e) {
				if (!server.isClosed()) {
					System.err.println("job " + n + " failed: " + e);
				}
			}
		}
	}

	public void close() throws IOException {
		server.close();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
		File folder = new File(args.length > 1 ? args[1] : "printed");
		System.out.println("Receipt printer listening on port " + port + ", jobs go to " + folder);
		new NetworkPrinter(port, folder).run();
	}
}
