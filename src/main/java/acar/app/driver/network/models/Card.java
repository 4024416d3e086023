/*
 * Payment card built either from a JSON object with createFromJson or field by field through
 * setters. The factory maps the keys cardid, cardname, cardholder, nocvv and expired, and derives
 * the active flag from status.
 */
package acar.app.driver.network.models;

import org.json.JSONObject;

public class Card {

	/**
	 * createFromJson does not set this; it stays 0 until setId is called.
	 */
	private long id;

	private String cardId;

	private String number;

	private String holderName;

	private boolean isActive;
	private boolean noCVV;
	private boolean isExpired;

	private static final String CARD_STATUS_NOT_ACTIVE = "NotActive";

	public static Card createFromJson(JSONObject object) {
		Card card = new Card();

		card.cardId = object.optString("cardid");
		card.number = object.optString("cardname");
		card.holderName = object.optString("cardholder");

		// Only the exact text "NotActive" marks a card inactive; any other status counts as
		// active, including an absent one, which optString turns into an empty string.
		if (CARD_STATUS_NOT_ACTIVE.equals(object.optString("status"))) {
			card.isActive = false;
		} else {
			card.isActive = true;
		}

		// optBoolean yields false when the key is missing.
		card.noCVV = object.optBoolean("nocvv");
		card.isExpired = object.optBoolean("expired");

		return card;
	}

	public long getId() {
		return id;
	}

	public String getCardId() {
		return cardId;
	}

	public String getNumber() {
		return number;
	}

	public String getHolderName() {
		return holderName;
	}

	public boolean isActive() {
		return isActive;
	}

	public boolean isNoCVV() {
		return noCVV;
	}

	public boolean isExpired() {
		return isExpired;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setCardId(String id) {
		this.cardId = id;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public void setActive(boolean status) {
		this.isActive = status;
	}

	public void setNoCVV(boolean noCVV) {
		this.noCVV = noCVV;
	}

	public void setExpired(boolean isExpired) {
		this.isExpired = isExpired;
	}
}
