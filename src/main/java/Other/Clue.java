package Other;

import java.io.Serializable;

/**
 * A clue to Agent Z's whereabouts: the id of the region she is in, the clue and its hint.
 */
public class Clue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String clueId;
	private String clueText;
	private String hintText;

	public String getClueId() {
		return clueId;
	}

	public void setClueId(String clueId) {
		this.clueId = clueId;
	}

	public String getClueText() {
		return clueText;
	}

	public void setClueText(String clueText) {
		this.clueText = clueText;
	}

	public String getHintText() {
		return hintText;
	}

	public void setHintText(String hintText) {
		this.hintText = hintText;
	}
}
