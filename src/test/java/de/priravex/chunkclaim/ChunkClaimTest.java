/*
 * Runs the plug-in on the stub server: each test starts it, feeds Steve's typed commands as
 * preprocess events, ticks the scheduler and checks his chat lines and particles. At -20.5, 64,
 * -40 he stands in chunk -2, -3 (floor -21 >> 4 = -2, -40 >> 4 = -3), which spans X -32 to -16 and
 * Z -48 to -32.
 */
package de.priravex.chunkclaim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.priravex.chunkclaim.utils.Prefixes;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.Before;
import org.junit.Test;

public class ChunkClaimTest {

	File config = new File("plugins/ChunkClaim/config.yml");
	Player steve = new Player("Steve", new Location(new World(), -20.5, 64, -40));
	String prefix = "\u00A76[ChunkClaim] ";

	@Before
	public void clean() {
		// Removing the file lets start copy the default config again, since saveDefaultConfig only
		// writes when it is absent.
		config.delete();
	}

	void type(String command) throws Exception {
		Bukkit.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(steve, command));
	}

	// One second; what Steve sees must cover the 320 places of chunk -2, -3's outline, and no other.
	int second() {
		steve.particles.clear();
		for (int i = 0; i < 20; i++) {
			Bukkit.getScheduler().tick();
		}
		Set<String> places = new HashSet<>();
		for (Location l : steve.particles) {
			assertTrue(l.x >= -32 && l.x <= -16 && l.z >= -48 && l.z <= -32 && l.y >= 64 && l.y <= 68 && (l.x % 16 == 0 || l.z % 16 == 0));
			places.add(l.toString());
		}
		assertEquals(steve.particles.isEmpty() ? 0 : 320, places.size());
		return steve.particles.size();
	}

	void assertOutlinedFiveSeconds() {
		for (int i = 0; i < 5; i++) {
			// 340 spawns cover 320 distinct places, so 20 land on a place already used; after five
			// seconds nothing more is shown.
			assertEquals(340, second());
		}
		assertEquals(0, second());
	}

	@Test
	public void enablingWritesConfigAndPrefix() throws Exception {
		Bukkit.start();
		assertTrue(config.exists());
		assertEquals(prefix, Prefixes.system);
	}

	@Test
	public void claimTellsChunkAndOutlinesIt() throws Exception {
		Bukkit.start();
		type("/Town CLAIM here");
		assertEquals(Arrays.asList(prefix + "\u00A77Chunk -2, -3: X -32 to -16", "\u00A77Z -48 to -32"), steve.messages);
		assertOutlinedFiveSeconds();
	}

	@Test
	public void newClaimRestartsOutline() throws Exception {
		Bukkit.start();
		type("/t claim");
		// Two of the five seconds pass before the second claim, which must give a fresh five
		// seconds, not the remaining three.
		second();
		second();
		type("/t claim");
		assertOutlinedFiveSeconds();
	}

	@Test
	public void chatmessagesOffShowsOutlineOnly() throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Language: EN\nChatmessages: false\nLang:\n  EN:\n    Prefix_System: ''\n".getBytes());
		Bukkit.start();
		type("/t claim");
		assertEquals(0, steve.messages.size());
		assertOutlinedFiveSeconds();
	}

	@Test
	public void languageSwitchTakesEffectWithoutRestart() throws Exception {
		Bukkit.start();
		type("/t claim");
		Files.write(config.toPath(), "Language: DE\nLang:\n  DE:\n    ClaimMessage-1: 'Chunk %X% %Z% %zhigh%'\n    ClaimMessage-2: '&aZ bis %zhigh%'\n".getBytes());
		type("/t claim");
		// Indices 2 and 3 hold the second claim's lines; the new file must be read without
		// restart, while the prefix keeps its value from enabling.
		assertEquals(Arrays.asList(prefix + "Chunk -2 -3 -32", "\u00A7aZ bis -32"), steve.messages.subList(2, 4));
	}

	@Test
	public void otherCommandsDoNothing() throws Exception {
		Bukkit.start();
		// Near misses of the claim command must give neither chat nor particles.
		type("/t clam");
		type("/tc");
		assertEquals(0, steve.messages.size());
		assertEquals(0, second());
	}
}
