package standin;
// Stand-in for the BungeeCord proxy behind plugin messages: "Connect" moves players, RedisBungee's "PlayerCount" is answered.

import java.util.HashMap;
import java.util.Map;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Proxy {

	private final Server server;
	private final Map<String, Integer> playerCounts = new HashMap<>();
	private final Map<String, String> playerServers = new HashMap<>();

	public Proxy(Server server) {
		this.server = server;
	}

	/** The count RedisBungee reports for that server; "ALL" is the sum of all servers. */
	public void setPlayerCount(String serverName, int count) {
		playerCounts.put(serverName.toLowerCase(), count);
	}

	/** The server a player was last sent to, or null. */
	public String getServer(Player player) {
		return playerServers.get(player.getName());
	}

	public void receive(Player player, String channel, byte[] message) {
		ByteArrayDataInput in = ByteStreams.newDataInput(message);
		String subchannel = in.readUTF();
		if (channel.equals("BungeeCord") && subchannel.equals("Connect")) {
			String target = in.readUTF();
			playerServers.put(player.getName(), target);
			System.out.println("[proxy] " + player.getName() + " -> " + target);
		} else if (channel.equals("RedisBungee") && subchannel.equals("PlayerCount")) {
			String target = in.readUTF();
			int count = 0;
			for (Map.Entry<String, Integer> entry : playerCounts.entrySet()) {
				if (target.equalsIgnoreCase("ALL") || entry.getKey().equalsIgnoreCase(target)) {
					count += entry.getValue();
				}
			}
			ByteArrayDataOutput out = ByteStreams.newDataOutput();
			out.writeUTF("PlayerCount");
			out.writeUTF(target);
			out.writeInt(count);
			server.getMessenger().dispatchIncomingMessage(player, "RedisBungee", out.toByteArray());
		}
	}
}
