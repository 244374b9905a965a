/*
 * Checks parsed JSON responses for error fields and supplies Gson deserializers that unwrap the
 * first element of a "data" array into the point summary and rank models. PointSummaryDeserializer
 * builds its own Gson, in which the limited-time block goes to TermPointDetailsDeserializer. That
 * deserializer sends each expiring entry to TermPointDetailsWithInAMonthDeserializer, which reads
 * its end date through the yyyy-MM-dd LocalDateDeserializer. Date parsers return null instead of
 * throwing on bad text, and the remaining adapters turn strings into GenderType and the integer 1
 * into true.
 */
package jp.co.valvilio.api.rae.memberinformation;

import android.text.TextUtils;
import android.util.Log;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.valvilio.api.rae.memberinformation.model.GenderType;
import jp.co.valvilio.api.rae.memberinformation.model.GetPointSummaryResult;
import jp.co.valvilio.api.rae.memberinformation.model.GetRankResult;
import jp.co.valvilio.api.rae.memberinformation.model.LimitedTimePointDetails;
import jp.co.valvilio.api.rae.memberinformation.model.LimitedTimePointExpiration;
import jp.co.valvilio.api.rae.memberinformation.model.PointSummary;

import org.threeten.bp.format.DateTimeParseException;

public final class RequestUtils {

    /**
     * Throws when the JSON reports an error and otherwise returns normally. Both "error" and
     * "error_description" must be present for the first check, so a body with only "error" falls
     * through to the data check.
     */
    public static void checkResponse(JsonObject response) throws VolleyError {
        // Response Error
        if (response.has("error") && response.has("error_description")) {
            throw new MemberInformationException(response.get("error").getAsString(), response.get("error_description").getAsString(), null, null);
        }

        // PointAPI Result Code Error
        if (response.has("data")) {
            JsonElement e = response.get("data");
            // Only the first element of a non-empty "data" array is examined; an empty array, a
            // first element that is not an object, or a missing result_code passes without error.
            if (e.isJsonArray() && ((JsonArray) response.get("data")).size() != 0) {
                JsonArray ej1 = (JsonArray) response.get("data");
                JsonElement e1 = ej1.get(0);
                if (e1.isJsonObject() && e1.getAsJsonObject().has("result_code")) {
                    String code = e1.getAsJsonObject().get("result_code").getAsString();
                    // Any code other than the string "0" fails: for example, data
                    // [{"result_code":"9"}] throws with code "9" and message "PointAPI invalid
                    // result code: 9".
                    if (!"0".equals(code)) {
                        throw new MemberInformationException(code, "PointAPI invalid result code: " + code, null, null);
                    }
                }
            }
        }
    }

    public static class GetPointSummaryResultDeserializer implements JsonDeserializer<GetPointSummaryResult> {
        @Override
        public GetPointSummaryResult deserialize(JsonElement json, Type typeOfT,
                                    JsonDeserializationContext context) throws JsonParseException {
            // Takes the first object of the "data" array and hands it to the calling Gson's
            // adapter for PointSummary, then wraps the result through the builder.
            PointSummary pointSummary = context.deserialize(json.getAsJsonObject().get("data").getAsJsonArray().get(0).getAsJsonObject(), PointSummary.class);
            GetPointSummaryResult.BaseBuilder builder = GetPointSummaryResult.newBuilder();
            builder.setPointSummary(pointSummary);
            return builder.build();
        }
    }

    public static class GetRankDeserializer implements JsonDeserializer<GetRankResult> {
        @Override
        public GetRankResult deserialize(JsonElement json, Type typeOfT,
                                         JsonDeserializationContext context) throws JsonParseException {
            JsonArray data = (JsonArray) json.getAsJsonObject().get("data");
            // Expects "data" to be a non-empty array, and maps its first element onto the concrete
            // class returned by getImplementationClass.
            return context.deserialize(data.get(0), GetRankResult.getImplementationClass());
        }
    }

    public static class PointSummaryDeserializer implements JsonDeserializer<PointSummary> {

        @Override
        public PointSummary deserialize(JsonElement json, Type typeOfT,
                                        JsonDeserializationContext context) throws JsonParseException {
            // A separate Gson is built on every call, so nested dates and limited-time blocks are
            // read with the adapters registered here, whatever the outer Gson has. Parsing targets
            // the concrete class rather than PointSummary itself.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory());
            gsonBuilder.registerTypeAdapter((Type) ZonedDateTime.class, (Object) new ZonedDateTimeDeserializer());
            RequestUtils.LocalDateDeserializer localDateDeserializer = new LocalDateDeserializer();
            // Every LocalDate inside the summary, including each term_end, is read with this
            // pattern.
            localDateDeserializer.pattern = "yyyy-MM-dd";
            gsonBuilder.registerTypeAdapter((Type) LocalDate.class, (Object) localDateDeserializer);
            gsonBuilder.registerTypeAdapter((Type) LimitedTimePointExpiration.class, (Object) new TermPointDetailsWithInAMonthDeserializer());
            gsonBuilder.registerTypeAdapter((Type) LimitedTimePointDetails.class, (Object) new TermPointDetailsDeserializer());
            PointSummary summary = (PointSummary) gsonBuilder.create().fromJson(json, TypeToken.get((Type) PointSummary.getImplementationClass()));
            // When the JSON has no limited-time block, an empty list and zero long-term points are
            // filled in, so the returned summary always has non-null details.
            if (summary.getLimitedTimePointDetails() == null) {
                LimitedTimePointDetails.BaseBuilder details = LimitedTimePointDetails.newBuilder();
                details.setPointsExpireWithinAMonth(new ArrayList<LimitedTimePointExpiration>());
                details.setPointsValidForOverAMonth(0);
                LimitedTimePointDetails d = details.build();
                PointSummary.BaseBuilder summaryBuilder = summary.toBuilder();
                summaryBuilder.setLimitedTimePointDetails(d);
                summary = summaryBuilder.build();
            }
            return summary;
        }
    }

    public static class TermPointDetailsDeserializer implements JsonDeserializer<LimitedTimePointDetails> {

        @Override
        public LimitedTimePointDetails deserialize(JsonElement json, Type typeOfT,
                                                   JsonDeserializationContext context) throws JsonParseException {
            // Expects an array whose first object holds "within_a_month" and whose second holds
            // "for_over_a_month". For example,
            // [{"within_a_month":[r1,r2]},{"for_over_a_month":300}] gives two expiration entries
            // and 300.
            ArrayList<LimitedTimePointExpiration> pointExpireWithinAMonth = new ArrayList<>();
            if (json.isJsonArray()) {
                JsonArray array = json.getAsJsonArray();
                JsonElement element = array.get(0).getAsJsonObject().get("within_a_month");
                // A within_a_month value that is not an array leaves the list empty, but the
                // over-a-month count is still read from the second element.
                if (element.isJsonArray()) {
                    JsonArray pointDetailsList = array.get(0).getAsJsonObject().get("within_a_month").getAsJsonArray();
                    for (int k = 0; k < pointDetailsList.size(); k++) {
                        pointExpireWithinAMonth.add((LimitedTimePointExpiration) context.deserialize(pointDetailsList.get(k).getAsJsonObject(), LimitedTimePointExpiration.class));
                    }
                }

                int pointsValidForOverAMonth = array.get(1).getAsJsonObject().get("for_over_a_month").getAsInt();
                LimitedTimePointDetails.BaseBuilder details = LimitedTimePointDetails.newBuilder();
                details.setPointsExpireWithinAMonth(pointExpireWithinAMonth);
                details.setPointsValidForOverAMonth(pointsValidForOverAMonth);
                return details.build();
            } else {
                // Input that is not an array gives empty details with zero points, the same
                // default that PointSummaryDeserializer fills in.
                LimitedTimePointDetails.BaseBuilder details = LimitedTimePointDetails.newBuilder();
                details.setPointsExpireWithinAMonth(pointExpireWithinAMonth);
                details.setPointsValidForOverAMonth(0);
                return details.build();
            }
        }
    }

    public static class TermPointDetailsWithInAMonthDeserializer implements JsonDeserializer<LimitedTimePointExpiration> {
        @Override
        public LimitedTimePointExpiration deserialize(JsonElement json, Type typeOfT,
                                                      JsonDeserializationContext context) throws JsonParseException {
            // Each entry's "record" array carries the end date in its first object and the points
            // in its second. The date goes through the context's LocalDate adapter, which under
            // PointSummaryDeserializer's Gson uses the pattern set there.
            JsonArray record = json.getAsJsonObject().get("record").getAsJsonArray();
            JsonElement element = record.get(0).getAsJsonObject().get("term_end");
            int points = record.get(1).getAsJsonObject().get("points").getAsInt();
            LimitedTimePointExpiration.BaseBuilder details = LimitedTimePointExpiration.newBuilder();
            details.setExpirationDate(((LocalDate) context.deserialize(element, LocalDate.class)));
            details.setPoints(points);
            return details.build();
        }
    }

    public static class ZonedDateTimeDeserializer implements JsonDeserializer<ZonedDateTime> {

        /**
         * Accepts date and time separated by a space, with an optional dot and one fraction digit.
         * DateTimeFormatter is immutable, so this one instance can serve every call.
         */
        public final DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd HH:mm:ss").optionalStart().appendLiteral(".").appendPattern("S").optionalEnd().toFormatter();

        @Override
        public ZonedDateTime deserialize(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {
            String strDate = json.getAsString();
            try {
                LocalDateTime localDateTime = (LocalDateTime) formatter.parse(strDate, LocalDateTime.FROM);
                // The parsed date and time are taken as Japan time.
                return ZonedDateTime.ofLocal(localDateTime, ZoneId.of("Japan"), null);
            } catch (DateTimeParseException e) {
                // Parse failures return null instead of throwing. The warning is logged only for
                // non-empty text, so an empty string becomes null silently.
                if (!TextUtils.isEmpty(strDate)) {
                    Log.w("RequestUtils", "Unable to parse the date text. Check the format.");
                }
                return null;
            }
        }
    }

    public static class LocalDateDeserializer implements JsonDeserializer<LocalDate> {

        /**
         * Must be set before the first deserialize call. The formatter is rebuilt from it on each
         * call, so a change applies to the next parse.
         */
        public String pattern;

        @Override
        public LocalDate deserialize(JsonElement json, Type typeOfT,
                                      JsonDeserializationContext context) throws JsonParseException {
            DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendPattern(pattern).toFormatter();
            String strDate = json.getAsString();
            try {
                // The text must match the pattern fully to produce a date; otherwise the catch
                // below returns null.
                return (LocalDate) formatter.parse(strDate, LocalDate.FROM);
            } catch (DateTimeParseException e) {
                if (!TextUtils.isEmpty(strDate)) {
                    Log.w("RequestUtils", "Unable to parse the date text. Check the format.");
                }
                return null;
            }
        }
    }

    public static class GenderTypeDeserializer implements JsonDeserializer<GenderType> {
        @Override
        public GenderType deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) throws JsonParseException {
            // Locks on this deserializer instance, so concurrent calls that share it run one at a
            // time.
            synchronized (this) {
                return GenderType.toGenderType(json.getAsString());
            }
        }
    }

    public static class BooleanDeserializer implements JsonDeserializer<Boolean> {
        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) throws JsonParseException {

            // Maps the integer 1 to true and every other integer, such as 0 or 2, to false.
            return json.getAsInt() == 1;
        }
    }
}
