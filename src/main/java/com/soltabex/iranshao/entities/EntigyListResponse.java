package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class EntigyListResponse {
	/*	{
		"status": 0,
		"message": "ok",
		"size": 10,
		"total": 1,
		"entities": [
			{
				"uid": "8654c0acbd5877e5968c9f73",
				"entity_name": "qitu",
				"latest_location": [116.96586, 38.25926],
				"create_time": "2016-11-16 02:51:35",
				"floor": 0,
				"radius": 42,
				"speed": 0,
				"direction": 0
			}
		]
	}*/
	public int status;
	public String message;
	public int size;
	public int total;
	/**
	 * The sample has size 10 but total 1 with one entity, so don't use size as the list length.
	 */
	public ArrayList<BMapLocation> entities;

	@Override
	public String toString() {
		return "EntigyListResponse{" +
				"status=" + status +
				", message='" + message + '\'' +
				", size=" + size +
				", total=" + total +
				", entities=" + entities +
				'}';
	}
}
