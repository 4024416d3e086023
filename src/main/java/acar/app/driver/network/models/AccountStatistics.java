/*
 * Read-only account totals filled by Gson from the balance_amount, output_amount, friends_count
 * and friends_amount keys; there are no setters.
 */
package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

public class AccountStatistics {

	@SerializedName("balance_amount")
	float balance;

	@SerializedName("output_amount")
	float totalWithdrawal;

	/**
	 * The friend count is held as a float, like the money sums.
	 */
	@SerializedName("friends_count")
	float driversCount;

	@SerializedName("friends_amount")
	float earnedFromFriends;

	public float getBalance() {
		return balance;
	}

	public float getTotalWithdrawal() {
		return totalWithdrawal;
	}

	public float getDriversCount() {
		return driversCount;
	}

	public float getEarnedFromFriends() {
		return earnedFromFriends;
	}
}
