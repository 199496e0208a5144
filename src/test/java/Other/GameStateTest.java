/*
 * Checks GameState as read from a config file: drawing clues without repeats, moving from one
 * scale to the next, and surviving Java serialization with its miles and clues.
 */
package Other;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GameStateTest {
	private static final String CONFIG = "../data/config_us.xml";

	@Test
	public void eachClueIsDrawnOnceUntilNoneIsLeft() {
		GameState state = new GameState(CONFIG);
		Set<String> drawn = new HashSet<String>();
		// The config holds three clues. Each getClue draws a new one and counts it as answered,
		// and a fourth draw gives null and clears the current clue.
		for (int i = 1; i <= 3; i++) {
			drawn.add(state.getClue().getClueId());
			assertEquals(i, state.getNumCluesAnswered());
		}
		assertEquals(3, drawn.size());
		assertNull(state.getClue());
		assertNull(state.getCurrentClue());
	}

	@Test
	public void nextScaleReadsTheNextScaleAndStopsAtTheLast() throws Exception {
		File config = File.createTempFile("config", ".xml");
		config.deleteOnExit();
		// Two scales, each with its own map path, a one-entry quiver and one clue, so the values
		// of each scale can be told apart.
		StringBuilder xml = new StringBuilder("<Game scales=\"2\">");
		for (int scale = 1; scale <= 2; scale++) {
			xml.append("<Scale map_path=\"map").append(scale).append(".svg\">")
			   .append("<Quiver>\n<Map>q").append(scale).append(".jpg</Map>\n</Quiver>")
			   .append("<Clues><Clue><Id>C").append(scale).append("</Id><ClueText>t</ClueText>")
			   .append("<HintText>h</HintText></Clue></Clues></Scale>");
		}
		Files.write(config.toPath(), xml.append("</Game>").toString().getBytes("UTF-8"));

		GameState state = new GameState(config.getPath());
		assertEquals("map1.svg", state.getMap());
		assertEquals(Arrays.asList("q1.jpg"), state.getQuiver());
		assertTrue(state.nextScale());
		assertEquals(2, state.getScale());
		assertEquals("map2.svg", state.getMap());
		assertEquals(Arrays.asList("q2.jpg"), state.getQuiver());
		assertEquals("C2", state.getClue().getClueId());
		// At the last scale nextScale returns false and leaves the scale at 2.
		assertFalse(state.nextScale());
		assertEquals(2, state.getScale());
	}

	@Test
	public void savedAndLoadedAsASerializedObject() throws Exception {
		GameState state = new GameState(CONFIG);
		Clue clue = state.getClue();
		state.updateMiles(450);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Written and read through byte arrays with the same object streams GlobeTrotterTest uses
		// to write a save file.
		new ObjectOutputStream(bytes).writeObject(state);

		GameState loaded = (GameState) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(450, loaded.getMiles());
		assertEquals(clue.getClueId(), loaded.getCurrentClue().getClueId());
		assertEquals(clue.getHintText(), loaded.getCurrentClue().getHintText());
		// One of the three clues is drawn before saving, so two remain available after loading.
		assertEquals(2, loaded.getAvailableClues().size());
	}
}
