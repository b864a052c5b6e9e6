/*
 * Splash screen that moves on to MainActivity either when its text is tapped or after a background
 * thread waits three seconds, and closes itself in both cases.
 */
package ixranix.com.book30majles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class splash_book extends AppCompatActivity {

    TextView txtSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_book);

        txtSplash = findViewById(R.id.txt_splash_book);

        txtSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(splash_book.this , MainActivity.class);
                startActivity(intent);
                // Tapping skips the wait. This finish() makes isFinishing() true, so the
                // still-sleeping thread below will not start MainActivity a second time.
                finish();
            }
        });

        //ترد برای تغییر محیط بعد 3 ث
        Thread splash = new Thread(){
            @Override
            public void run() {
                try {
                    sleep(3000);

                    Intent intent = new Intent(splash_book.this,MainActivity.class);
                    // For example, if the user tapped at one second, isFinishing() is already true
                    // when the 3000 ms sleep ends, so only finish() runs again.
                    if(!isFinishing()) startActivity(intent);
                    splash_book.this.finish();


                } catch (InterruptedException e) {
                    // An interrupt skips the launch entirely, leaving the splash open until its
                    // text is tapped.
                    e.printStackTrace();
                }
            }
        };
        splash.start();

    }//end onCreate
}//end cls
