package ez.leo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server in-process on target/classes, in a folder of the test's own, and
 * drives it with console lines, as a player would.
 */
public abstract class ConsoleTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Runs the lines (each argument may hold several) from start to stop; returns what was printed. */
	protected String run(String... lines) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out;
		PrintStream err = System.err;
		PrintStream capture = new PrintStream(buffer, true, "UTF-8");
		System.setOut(capture);
		System.setErr(capture);
		try {
			Server server = new Server(folder.getRoot(), new File("target/classes"));
			server.enable();
			for (String line : String.join("\n", lines).split("\n")) {
				server.line(line);
			}
			server.disable();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		String printed = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		assertFalse(printed, printed.contains("Exception"));
		return printed;
	}

	/** Lines that join the player and play the kit whose icon is at that slot, its item held. */
	protected static String kit(String name, int slot) {
		return ("join N\nN right 0 0 0\nN click " + slot + "\nN click 49\nN hold 1").replace("N", name);
	}

	/** The line n times. */
	protected static String repeat(String line, int n) {
		return String.join("\n", java.util.Collections.nCopies(n, line));
	}

	/** The text of a file in the server's folder. */
	protected String file(String path) throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), path).toPath()), StandardCharsets.UTF_8);
	}

	/** Replaces a text in config.yml, which a first start writes. */
	protected void config(String from, String to) throws Exception {
		if (!new File(folder.getRoot(), "plugins/Supreme/config.yml").exists()) {
			run();
		}
		String text = file("plugins/Supreme/config.yml");
		assertTrue(from, text.contains(from));
		Files.write(new File(folder.getRoot(), "plugins/Supreme/config.yml").toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/** The output from the echo of that line on. */
	protected static String after(String out, String line) {
		int at = out.indexOf("> " + line + "\n");
		assertTrue(line, at >= 0);
		return out.substring(at);
	}

	/** What that line printed: the output after its echo, up to the next echo. */
	protected static String printed(String out, String line) {
		String rest = after(out, line).substring(line.length() + 3);
		int end = ("\n" + rest).indexOf("\n> ");
		return end < 0 ? rest : rest.substring(0, end);
	}

	protected static int count(String out, String part) {
		return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
