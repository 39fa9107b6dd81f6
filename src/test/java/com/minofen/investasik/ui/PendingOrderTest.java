/*
 * Pays a cart by bank transfer, opens the resulting order from the checkout list and uploads a
 * gallery picture as the transfer proof. It checks the server's order record, then reopens the
 * order to see the proof listed and loaded. payWith, lastOrder and layOut come from the
 * superclass, and the test depends on their order: pay, lay out, tap.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.CheckoutActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The order a bank transfer leaves waiting: its detail, and the transfer proof uploaded from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PendingOrderTest extends CartStandInTest {

    @Test
    public void uploadATransferProofAndSeeItListed() throws InterruptedException, IOException {
        CheckoutActivity checkout = payWith("Transfer Bank Mandiri");
        JsonObject order = lastOrder();
        String no = order.get("orderNumber").getAsString();
        RecyclerView rv = checkout.findViewById(R.id.rv);
        // The list must be laid out before child 0 exists to be tapped.
        layOut(rv);
        rv.getChildAt(0).performClick();
        idle();
        assertEquals("No. Order: " + no, ((TextView) checkout.findViewById(R.id.txvOrderNumber)).getText().toString());
        assertEquals("Metode pembayaran: Transfer Mandiri", ((TextView) checkout.findViewById(R.id.txvPaymentType)).getText().toString());

        // Storage permissions are granted before bUpload so that picking from the gallery can
        // proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        checkout.findViewById(R.id.bUpload).performClick();
        idle();
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog's item list is laid out by hand so that child 1 exists. That row is the
        // choice that starts the ACTION_PICK asserted below.
        choose.getRecyclerView().measure(0, 0);
        choose.getRecyclerView().layout(0, 0, 600, 400);
        choose.getRecyclerView().getChildAt(1).performClick();
        idle();
        Intent pick = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The resolver shadow serves this URI from the registered stream, so the activity reads
        // the 8 by 8 PNG encoded just below.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(checkout.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // The picked picture's URI travels in the result's data intent, as a gallery pick returns
        // it.
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle();

        // Once the proof is uploaded, the order is stored as PAID with exactly one document.
        assertEquals("PAID", lastOrder().get("status").getAsString());
        assertEquals(1, lastOrder().getAsJsonArray("documents").size());
        String fileName = lastOrder().getAsJsonArray("documents").get(0).getAsJsonObject().get("fileName").getAsString();
        // The stored file name starts with the order number followed by an underscore.
        assertTrue(fileName.startsWith(no + "_"));

        // Back on the summary and into the order again, the proof is listed.
        checkout.onBackPressed();
        idle();
        // The list is laid out again after going back, so that child 0 exists to tap.
        layOut(rv);
        rv.getChildAt(0).performClick();
        idle();
        assertEquals(fileName, ((TextView) checkout.findViewById(R.id.txvFileName)).getText().toString());
        // The proof shows once Glide has fetched it: its placeholder fades into the picture.
        ImageView proof = checkout.findViewById(R.id.imgOrder);
        // Glide loads on background threads, so this polls up to 50 times at 100 ms, about five
        // seconds. dispatchOnPreDraw lets Glide learn the view's size, and idle runs what it posts
        // to the main thread.
        for (int i = 0; i < 50 && !(proof.getDrawable() instanceof TransitionDrawable); i++) {
            Thread.sleep(100);
            proof.getViewTreeObserver().dispatchOnPreDraw();
            idle();
        }
        // Layer 1 of the crossfade is the loaded bitmap, which shows that the fetch finished
        // rather than only the placeholder.
        assertTrue(proof.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) proof.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
    }
}
