/*
 * Holds the title, description, link and cover image URLs of a share, filled through the nested
 * Builder, whose setters each write one field and return the Builder for chaining.
 */
package com.soltabex.iranshao.bean;

public class ShareCard {
	public String title;
	public String desc;
	public String url;
	public String coverURL;
	public String defaultCoverURL;

	public static class Builder {
		/**
		 * One card is created per Builder, so build() returns the same object on every call and
		 * later setter calls change a card already returned.
		 */
		private ShareCard shareCard = new ShareCard();

		public Builder setTitle(String title) {
			shareCard.title = title;
			return this;
		}

		public Builder setDesc(String desc) {
			shareCard.desc = desc;
			return this;
		}

		public Builder setUrl(String url) {
			shareCard.url = url;
			return this;
		}

		public Builder setCoverURL(String coverURL) {
			shareCard.coverURL = coverURL;
			return this;
		}

		public Builder setDefaultCoverURL(String coverURL) {
			shareCard.defaultCoverURL = coverURL;
			return this;
		}

		public ShareCard build() {
			return shareCard;
		}

	}
}
