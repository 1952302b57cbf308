/*
 * Drives the plugin end to end through the console loop in JavaPlugin.main. Each test feeds typed
 * lines on standard input and compares the exact captured output, which must sit between the
 * online and offline banners.
 */
package me.pelnonex.chat;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.plugin.java.JavaPlugin;

public class mainTest {
	File config = new File("plugins/Chat/config.yml");

	// Enabling's config.yml is deleted before the lines are typed.
	void assertPrints(String expected, String typed, String permission) throws Exception {
		var out = new ByteArrayOutputStream();
		System.setIn(new SequenceInputStream(new InputStream() {
			public int read() {
				assert config.delete();
				return -1;
			}
		}, new ByteArrayInputStream(typed.getBytes())));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The first word is the class folder and the rest are the player's permissions; with an
		// empty permission the trailing space splits away, so the player holds none.
		JavaPlugin.main(("target/classes " + permission).split(" "));
		assert out.toString("UTF-8").equals("(CHAT) IS ONLINE!\n" + expected + "(CHAT) IS OFFLINE!\n") : out;
	}

	public void testSinfoSendsInfoThenUsage() throws Exception {
		assertPrints("§m-----------\n§bAnti-Swear v §f1.0\n§bPlugin developer: §6Example_Dev\n/sinfo\n", "/sinfo\n", "");
	}

	public void testChatBlocksBannedWords() throws Exception {
		var blocked = "§cNo swearing!\n";
		// Only the third line reaches chat, echoed with the player prefix; the first two are
		// cancelled.
		assertPrints(blocked + blocked + "<player> so DARN\n", "DARN\nso dagnabbit\nso DARN\n", "");
	}

	public void testSreloadNeedsPermissionThenReloadsAndWritesConfigBack() throws Exception {
		// A line starting with > runs as a sender that holds every permission, so only the second
		// attempt reloads.
		assertPrints("§4No permission.\n/sreload\n§9Reloaded!\n/sreload\n", "/sreload\n>sreload\n", "");
		Files.writeString(config.toPath(), "Reloaded_config_message: '&aNew'");
		assertPrints("§9§aNew\n/sreload\n§9Reloaded!\n/sreload\n", "/sreload\n/sreload\n", "chat.reload");
		assert config.exists();
	}
}
