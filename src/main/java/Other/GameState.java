package Other;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * GameState class maintains the current state of the game for 
 * persistence on the local machine.  The main processing loop 
 * for the game contains a GameState object.  Once the user saves 
 * the game, the GameState object will be written to a local copy 
 * of the saved game file.  
 * When the user wants to choose to resume this saved game, the 
 * GameState object will again become the main, current object to 
 * keep track of.
 *
 */
public class GameState implements Serializable {
	
	/**
	 * The parsed config is kept so each later scale can read its Scale, Quiver and Clues elements
	 * by index.
	 */
	private Document config;
	private int numScales;
	private List<Clue> allClues;
	
	// 1-based index of the current scale.
	private int scale;
	
	// a measure of currency
	private int miles;
	
	// The map that is currently fitting to the screen.
	private String map;
	
	// List of thematic maps that is currently possible to select.
	private List<String> quiver;
	
	// Clues left for the scale and name of the region to click on.
	private List<Clue> availableClues;
	
	// The clue being sought after.
	// Important during reloading.
	private Clue currentClue;

	// The generated location of Agent Z
	private String currentLocation; 

	
	// Builds the initial state from an XML config file.
	public GameState(String config_file) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db;
		
		// Turns off external entities and external DTD loading, so only the named file is read.
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			db = dbf.newDocumentBuilder();
			config = db.newDocument();
			config = db.parse(new File(config_file));
		} catch (Exception e) {
			System.err.println(e.toString());
			System.exit(-1);
		}
		
		// Essential initialization code;
		// Needed to set these in order to know which clues to chose from.
		NodeList nl = config.getElementsByTagName("Game");
		Node game = nl.item(0);
		// The Game element's attribute at index 0 must hold an integer, or this throws
		// NumberFormatException.
		numScales = Integer.parseInt(game.getAttributes().item(0).getNodeValue());

		// Declare data structures
		quiver  = new LinkedList<String>();
		// These lists must exist before setQuiver and setClues run, because both clear them first.
		allClues = new LinkedList<Clue>();
		availableClues = new LinkedList<Clue>();
		
		// Initialize simple fields
		scale = 1;
		setMap();
		setQuiver();
		setClues();
		currentLocation = "MI";
		miles = 0;
		
	}
	
	public int getScale() {
		return scale;
	}

	public int getMiles() {
		return miles;
	}

	public String getMap() {
		return map;
	}

	public List<String> getQuiver() {
		return quiver;
	}

	/**
	 * Each call removes one clue for good and makes it current. When none are left, the current
	 * clue becomes null.
	 */
	public Clue getClue() {
		if (availableClues.size() < 1) { 
			currentClue = null;
			return null; 
		}
		else return currentClue = availableClues.remove(0);
	}
	
	public void updateMiles(int n) {
		miles += n;
	}

	public String getCurrentLocation() {
		return currentLocation;
	}
	
	public void setCurrentLocation(String id) {
		currentLocation = id;
	}
	
	public List<Clue> getAvailableClues() {
		return availableClues;
	}
	
	public List<Clue> getAllClues() {
		return allClues;
	}
	
	/**
	 * This count includes the clue now in play. With 3 clues and 2 still available, it returns 1
	 * once the first is drawn.
	 */
	public int getNumCluesAnswered() {
		return (allClues.size() - availableClues.size());
	}
	
	public Clue getCurrentClue() {
		return currentClue;
	}
	
	// Returns boolean so that we know if there are anymore scales to compute.
	public boolean nextScale() {
		// The scale never goes past numScales. On the last scale, state is left unchanged.
		if (this.scale == this.numScales) return false;
		this.scale += 1;
		this.setMap();
		this.setQuiver();
		this.setClues();
		return true;
	}
	
	/**
	 * Scale n reads the nth Scale element. A missing map_path attribute throws
	 * NullPointerException.
	 */
	private void setMap() {
		NodeList scales = config.getElementsByTagName("Scale");
		Node scale_node = scales.item(scale - 1);
		map = scale_node.getAttributes().getNamedItem("map_path").getNodeValue();
	}

	private void setQuiver() {
		quiver.clear();
		NodeList quivers = config.getElementsByTagName("Quiver");
		Node quiver_node = quivers.item(scale - 1);
		NodeList maps = quiver_node.getChildNodes();
		// Only element children count, so whitespace text nodes are skipped. Each element's first
		// child holds a map path.
		for (int i = 0; i < maps.getLength(); i++) {
			Node n = maps.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				quiver.add(n.getFirstChild().getNodeValue());
			}
		}
	}

	private void setClues() {
		allClues.clear();
		availableClues.clear();
		NodeList all_clues = config.getElementsByTagName("Clues");
		Node clues_node = all_clues.item(scale - 1);
		NodeList clues = clues_node.getChildNodes();
		for (int i = 0; i < clues.getLength(); i++) {
			Node clue_node = clues.item(i);
			Clue clue = new Clue();
			if (clue_node.getNodeName() == "Clue") {
				NodeList clue_children = clue_node.getChildNodes();
				for (int j = 0; j < clue_children.getLength(); j++) {
					Node child = clue_children.item(j);
					if (child.getNodeName() == "Id") {
						clue.setClueId(child.getFirstChild().getNodeValue());
					}
					else if (child.getNodeName() == "ClueText") {
						clue.setClueText(child.getFirstChild().getNodeValue());
					}
					else if (child.getNodeName() == "HintText") {
						clue.setHintText(child.getFirstChild().getNodeValue());
					}
				}
				// Both lists hold the same Clue objects. allClues keeps document order.
				availableClues.add(clue);
				allClues.add(clue);
			}
		}
		// The shuffle makes the order of getClue draws random for each scale.
		Collections.shuffle(availableClues);
	}

}
