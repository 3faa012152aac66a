/*
 * Drives the fee calculator screen under Robolectric and checks the fee, the process text and the
 * receivable it shows. Each pass goes through calculate: it types the minimum fee, opens the
 * standard selector, types the total into that dialog and picks the first standard, and the fee
 * then appears on the screen. Both tests log in before building the activity. They check the
 * tiered fee, the minimum-fee floor, the refusal of an empty minimum, a discount kind, and the
 * discount reset when a standard is chosen again.
 */
package com.welnerix.appraisal_assistant.main.survey;

import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The appraisal fee for an assessed total, by the tiers of the chosen charging standard. */
@RunWith(RobolectricTestRunner.class)
public class ChargeCalculationTest {

    /** Types the minimum fee (unless null), opens the standards, types the total (yuan) and picks the first standard. */
    private static void calculate(ChargeCalculationActivity screen, String total, String minimum) {
        // The minimum is typed before the standard is picked, so the calculation that follows the
        // pick sees it. An empty string blanks the field, which the second test uses to get the
        // refusal toast.
        if (minimum != null) ((CaptionInputView) screen.findViewById(R.id.ciMin)).getEditText().setText(minimum);
        CaptionSelectView standard = screen.findViewById(R.id.csSFBZ);
        // Without the reset, a second call could read the dialog opened by an earlier call instead
        // of the one this click opens.
        ShadowDialog.reset();
        standard.findViewById(R.id.llRoot).performClick();
        // Fails the test if no dialog appears.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null, 30000));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etContent)).setText(total);
        ListView items = dialog.findViewById(R.id.lstItem);
        // This clicks the view built for adapter position 0, the first standard, which the tests
        // expect to be 房地产估价收费标准.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
    }

    @Test
    public void tieredFeeAndTheMinimum() {
        login("admin", "123456");
        ChargeCalculationActivity screen = Robolectric.buildActivity(ChargeCalculationActivity.class).setup().get();
        CaptionTextView fee = screen.findViewById(R.id.ctBZSF);
        TextView how = screen.findViewById(R.id.ciJSGC);

        // 15,000,000 yuan = 1500 (10k): 100 x 5 + 900 x 2.5 + 500 x 1.5 per mille = 35000 yuan
        calculate(screen, "15000000", null);   // the minimum as the screen starts it
        // The fee is waited for rather than read at once, and is then compared exactly.
        assertTrue(waitFor(() -> fee.getValue().length() > 0, 30000));
        assertEquals("35000", fee.getValue());
        // the screen's own tier table agrees
        assertEquals("35000", ((TextView) screen.findViewById(R.id.tvCharge)).getText().toString());
        assertEquals("房地产估价收费标准", ((CaptionSelectView) screen.findViewById(R.id.csSFBZ)).getValue());
        assertTrue(how.getText().toString(), how.getText().toString().contains("= 35000元"));
        // No discount kind has been chosen yet, so the receivable equals the fee: 35000.
        assertEquals(35000, Double.parseDouble(((CaptionSelectView) screen.findViewById(R.id.ciYSJE)).getValue()), 0.001);

        // 100,000 yuan = 10 (10k) x 5 per mille = 500 yuan, below the minimum of 3000
        calculate(screen, "100000", "3000");
        // This waits for the exact value, because the fee still holds 35000 from the first pass,
        // so a non-empty check would pass at once.
        assertTrue(waitFor(() -> "3000".equals(fee.getValue()), 30000));
        assertTrue(how.getText().toString(), how.getText().toString().contains("低于最低收费"));
    }

    @Test
    public void aNewStandardChargesInFull() {
        login("admin", "123456");
        ChargeCalculationActivity screen = Robolectric.buildActivity(ChargeCalculationActivity.class).setup().get();
        CaptionTextView fee = screen.findViewById(R.id.ctBZSF);
        CaptionSelectView receivable = screen.findViewById(R.id.ciYSJE);
        // The reset makes the asserted toast come from this test's calls.
        ShadowToast.reset();
        calculate(screen, "15000000", "");   // no minimum fee: refused
        assertEquals("最低收费不能小于0", ShadowToast.getTextOfLatestToast());
        calculate(screen, "15000000", "3000");
        // With a minimum of 3000, the same 15,000,000 total gives 35000, which is above the floor.
        assertTrue(waitFor(() -> "35000".equals(fee.getValue()), 30000));
        // 三折: 30% of 35000
        ShadowDialog.reset();
        // This opens the discount kind selector of the csZKFS field.
        screen.findViewById(R.id.csZKFS).findViewById(R.id.llRoot).performClick();
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.lstItem);
        // Position 2 is 三折, so the receivable is 35000 × 0.3 = 10500.
        kinds.performItemClick(kinds.getAdapter().getView(2, null, kinds), 2, 2);
        assertEquals(10500, Double.parseDouble(receivable.getValue()), 0.001);
        // a new standard starts again at 费率100%
        calculate(screen, "100000", "3000");
        assertTrue(waitFor(() -> "3000".equals(fee.getValue()), 30000));
        // Picking a standard again put the discount kind back to full rate, so the receivable
        // below equals the floored fee of 3000.
        assertEquals("费率100%", ((CaptionSelectView) screen.findViewById(R.id.csZKFS)).getValue());
        assertEquals(3000, Double.parseDouble(receivable.getValue()), 0.001);
    }
}
