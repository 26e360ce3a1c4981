package com.soltabex.iranshao.bean;

/**
 * A "#...#" topic found in a text: its start and end offsets and the matched text with both '#'.
 */
public class Topic {
	private int start;
	private int end;
	private String topicText;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setTopicText(String topicText) {
		this.topicText = topicText;
	}
}
