/*
 * Describes a user-generated-content challenge and tracks each challenge's submission status in
 * shared preferences. The status is stored under the given atcode with the key "status_" plus the
 * activity id. Its values are "OPEN", "sending" and "sent". The set methods write the value; the
 * is and get methods read it back and treat a missing or empty value as open. getMediaType maps
 * the challenge's list of allowed types to a MediaType.
 */
package com.ralvirix.common.model;

import android.content.Context;

import com.ralvirix.common.MediaType;
import com.ralvirix.core.Utilities;
import com.ralvirix.core.models.Atcode;

import java.io.Serializable;
import java.util.ArrayList;

public class UgcChallengeModel implements Serializable {

    private static final String UGC_CHALLENGE_STATUS_OPEN = "OPEN";
    private static final String UGC_CHALLENGE_STATUS_SENDING = "sending";
    private static final String UGC_CHALLENGE_STATUS_SENT = "sent";


    public String title;
    public Atcode.Base base;
    public int maxDuration;
    public String text;
    public String textCTA;
    public ArrayList<String> tags;
    public String challengeStatus = UGC_CHALLENGE_STATUS_OPEN;
    ArrayList<String> types;

    /**
     * Returns VIDEO_IMAGE for a null or empty list or for one holding both "image" and "video". It
     * returns IMAGE when "image" is present without "video". Any other list, such as ["video"] or
     * ["audio"], gives VIDEO.
     */
    public MediaType getMediaType()
    {
        if (types == null || types.isEmpty())
        {
            return MediaType.VIDEO_IMAGE;
        }
        else if (types.contains("image") && types.contains("video"))
        {
            return MediaType.VIDEO_IMAGE;
        }
        else if (types.contains("image"))
        {
            return MediaType.IMAGE;
        }
        else  {
            return MediaType.VIDEO;
        }
    }

    public static boolean isChallengeActive(Context context, String atcode, String idActivity)
    {
        // Case-insensitive, so a stored "open" also counts. A challenge whose status was never
        // saved, giving null or empty, is active.
        String stHistoryStatus = Utilities.loadStringFromSharedPrefs(context, atcode, "status_" + idActivity );
        return (stHistoryStatus == null || stHistoryStatus.isEmpty() || stHistoryStatus.equalsIgnoreCase(UGC_CHALLENGE_STATUS_OPEN));
    }

    public static boolean isChallengeSending(Context context, String atcode, String idActivity)
    {
        boolean challengeSending = false;

        // With no stored value the result stays false, as it does in
        // isChallengeAlreadyParticipated.
        String stHistoryStatus = Utilities.loadStringFromSharedPrefs(context, atcode, "status_" + idActivity );
        if (stHistoryStatus != null) {
            challengeSending = stHistoryStatus.equalsIgnoreCase(UGC_CHALLENGE_STATUS_SENDING);
        }

        return challengeSending;
    }

    public static boolean isChallengeAlreadyParticipated(Context context, String atcode, String idActivity)
    {
        boolean challengeAlreadyParticipated = false;

        String stHistoryStatus = Utilities.loadStringFromSharedPrefs(context, atcode, "status_" + idActivity );
        if (stHistoryStatus != null) {
            challengeAlreadyParticipated = stHistoryStatus.equalsIgnoreCase(UGC_CHALLENGE_STATUS_SENT);
        }

        return challengeAlreadyParticipated;
    }

    /**
     * All seven methods build the same "status_" + idActivity key, so changing the key format
     * means changing every one of them together.
     */
    public static void setStatusSending (Context context, String atcode, String idActivity)
    {
        Utilities.saveStringToSharedPrefs(context, atcode, "status_" + idActivity , UGC_CHALLENGE_STATUS_SENDING);
    }

    public static void setStatusSent (Context context, String atcode, String idActivity)
    {
        Utilities.saveStringToSharedPrefs(context, atcode, "status_" + idActivity , UGC_CHALLENGE_STATUS_SENT);
    }

    public static void setStatusOpen (Context context, String atcode, String idActivity)
    {
        Utilities.saveStringToSharedPrefs(context, atcode, "status_" + idActivity , UGC_CHALLENGE_STATUS_OPEN);
    }

    /**
     * Returns the stored string unchanged, so its case can differ from the constants. Callers
     * comparing it should ignore case, as the is methods do. Only an absent or empty value is
     * replaced with "OPEN".
     */
    public static String getStatus (Context context, String atcode, String idActivity)
    {
        String status = Utilities.loadStringFromSharedPrefs(context, atcode, "status_" + idActivity );
        if (status == null || status.isEmpty()) {
            status = UGC_CHALLENGE_STATUS_OPEN;
        }
        return status;
    }
}
