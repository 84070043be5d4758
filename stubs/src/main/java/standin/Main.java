package standin;
// Stand-in server's start: loads the plug-in jar and reads console lines from stdin, stepping 20 ticks a second.

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Main {

	private static final String END = "\u0000";

	/** Arguments: the plug-in jar, then the server folder (default "run"). */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Server server = new Server(new File(args.length > 1 ? args[1] : "run"));
		server.loadPlugin(new File(args[0]));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add(END);
		});
		reader.setDaemon(true);
		reader.start();
		long nextTick = System.nanoTime();
		while (server.isRunning()) {
			String line = lines.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
			if (END.equals(line)) {
				server.shutdown();
			} else if (line != null) {
				try {
					run(server, line.trim());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			while (System.nanoTime() >= nextTick) {
				server.tick(1);
				nextTick += 50_000_000L;
			}
		}
	}

	private static void run(Server server, String line) {
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
		} else if (words.length == 2 && words[0].equals("op")) {
			server.player(words[1]).setOp(true);
		} else if (words.length == 3 && words[0].equals("perm")) {
			server.player(words[1]).grant(words[2]);
		} else if (words.length == 2 && words[0].equals("quit")) {
			server.player(words[1]).quit();
		} else if (line.contains(": ")) {
			String name = line.substring(0, line.indexOf(": "));
			Player player = server.player(name).isOnline() ? server.player(name) : server.join(name);
			if (player.isOnline()) {
				player.chat(line.substring(line.indexOf(": ") + 2));
			}
		} else if (!line.isEmpty()) {
			System.out.println("Lines: /command, Name: text, op Name, perm Name node, quit Name");
		}
	}
}
