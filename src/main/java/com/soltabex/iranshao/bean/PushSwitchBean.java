/*
 * Models a response holding a success flag and a nested SwitchesBean with two push toggles, laid
 * out as the keys in the field comments.
 */
package com.soltabex.iranshao.bean;

public class PushSwitchBean {

	/**
	 * success : true
	 * switches : {"push_race":boolean,"push_plan":boolean}
	 */

	private boolean success;
	/**
	 * Stays null until setSwitches is called, so callers of getSwitches must handle a missing
	 * object.
	 */
	private SwitchesBean switches;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public SwitchesBean getSwitches() {
		return switches;
	}

	public void setSwitches(SwitchesBean switches) {
		this.switches = switches;
	}

	/**
	 * Static nested, so it can be created without an outer PushSwitchBean; both toggles default to
	 * false.
	 */
	public static class SwitchesBean {
		/**
		 * push_race : true
		 * push_plan : true
		 */

		private boolean push_race;
		private boolean push_plan;

		public boolean isPush_race() {
			return push_race;
		}

		public void setPush_race(boolean push_race) {
			this.push_race = push_race;
		}

		public boolean isPush_plan() {
			return push_plan;
		}

		public void setPush_plan(boolean push_plan) {
			this.push_plan = push_plan;
		}
	}
}
