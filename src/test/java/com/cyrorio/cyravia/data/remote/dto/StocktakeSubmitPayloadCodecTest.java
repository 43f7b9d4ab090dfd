/*
 * Checks that StocktakeSubmitPayloadCodec turns a StocktakeSubmitRequest into JSON and back
 * without loss, and how decode treats absent fields. Robolectric runs it so the Android org.json
 * classes the codec works with behave as on a device.
 */
package com.cyrorio.cyravia.data.remote.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StocktakeSubmitPayloadCodecTest {

    @Test
    public void encodedSubmissionDecodesToTheSameRequestWithItsNulls() throws JSONException {
        // The second item holds null in two fields where the first has values, so equality after
        // the round trip shows nulls stay null rather than becoming 0.
        StocktakeSubmitRequest request = new StocktakeSubmitRequest("ref-1", "FULL", 1700000000000L, Arrays.asList(
                new StocktakeItemPayload("6901234567892", 7L, 5, 3, true, 2),
                new StocktakeItemPayload("6909876543210", null, 0, 4, false, null)));

        String json = StocktakeSubmitPayloadCodec.INSTANCE.encode(request);

        assertEquals(request, StocktakeSubmitPayloadCodec.INSTANCE.decode(json));
    }

    @Test
    public void missingItemsDecodeAsEmptyButAMissingRequiredFieldFails() {
        // items is absent from this JSON, yet decode yields an empty list.
        StocktakeSubmitRequest empty = StocktakeSubmitPayloadCodec.INSTANCE.decode(
                "{\"clientRef\":\"r\",\"type\":\"FULL\",\"submittedAt\":1}");
        assertTrue(empty.getItems().isEmpty());
        try {
            StocktakeSubmitPayloadCodec.INSTANCE.decode("{\"type\":\"FULL\",\"submittedAt\":1}");
            fail("a submission without clientRef must not decode");
        } catch (Throwable expected) {
            // Catching Throwable also catches fail's AssertionError, which then fails this
            // instanceof check, so the test still fails if decode succeeds.
            assertTrue(expected instanceof JSONException);
        }
    }
}
