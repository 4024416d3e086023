/*
 * Holds the texts, button labels and type strings for the process-confirmation, completion and
 * completion-cancel prompts, filled by Gson from snake_case keys and read through the getters.
 */
package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The fields have no access modifier, so code in this package such as ConfirmType$$Parcelable sets
 * them directly, while other code only reads them through the getters; there are no setters.
 */
@Parcel
public class ConfirmType {
    @SerializedName("confirm_complete_button")
    String confirmCompleteButton;
    @SerializedName("confirm_complete_cancel_button")
    String confirmCompleteCancelButton;
    @SerializedName("confirm_complete_cancel_text")
    String confirmCompleteCancelText;
    @SerializedName("confirm_complete_cancel_type")
    String confirmCompleteCancelType;
    @SerializedName("confirm_complete_text")
    String confirmCompleteText;
    @SerializedName("confirm_complete_type")
    String confirmCompleteType;
    @SerializedName("confirm_process_button")
    String confirmProcessButton;
    @SerializedName("confirm_process_text")
    String confirmProcessText;
    @SerializedName("confirm_process_type")
    String confirmProcessType;

    /**
     * Null when the JSON lacks confirm_process_type, since Gson leaves absent fields unset.
     */
    public String getConfirmProcessType() {
        return confirmProcessType;
    }

    public String getConfirmProcessText() {
        return confirmProcessText;
    }

    public String getConfirmProcessButton() {
        return confirmProcessButton;
    }

    public String getConfirmCompleteType() {
        return confirmCompleteType;
    }

    public String getConfirmCompleteText() {
        return confirmCompleteText;
    }

    public String getConfirmCompleteButton() {
        return confirmCompleteButton;
    }

    public String getConfirmCompleteCancelType() {
        return confirmCompleteCancelType;
    }

    public String getConfirmCompleteCancelText() {
        return confirmCompleteCancelText;
    }

    public String getConfirmCompleteCancelButton() {
        return confirmCompleteCancelButton;
    }
}
