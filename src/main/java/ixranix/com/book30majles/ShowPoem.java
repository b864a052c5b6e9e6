/*
 * Reuses the parent screen whole and changes only the text alignment.
 */
package ixranix.com.book30majles;

import android.os.Bundle;
import android.view.Gravity;

/**
 * A classical poem: the same screen as ShowRawPoem, with its lines centred as verse.
 */
public class ShowPoem extends ShowRawPoem {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Centres each line and comes after super.onCreate, which is where the parent builds the
        // screen.
        body_raw.setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
