package com.ixtavex.nevadaslotmachinehd.datatrnsfer_obj;

/**
 * One score: who posted it and the score read from the message.
 */
public class FacebookValuesStore {

	long id;
	String name;
	int message;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMessage() {
		return message;
	}

	public void setMessage(int message) {
		this.message = message;
	}
}
