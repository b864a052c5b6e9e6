/*
 * Shows links to the app's social accounts. Each of six image views gets a click listener:
 * instagram, telegram and tala open a profile, while soroush, facebook and youtube only show a
 * coming-soon toast. Each link opener first targets one app package, then catches
 * ActivityNotFoundException and retries with an intent that names no package. findview must fill
 * the view fields before onCreate attaches any listener.
 */
package ixranix.com.book30majles;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class SocialNetworks extends AppCompatActivity {

     ImageView img_facebook;
     ImageView img_instagram;
     ImageView img_telegram;
     ImageView img_soroush;
     ImageView img_youtube;
     ImageView img_tala;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_networks);


        // This must run before any setOnClickListener call below, because the image fields start
        // out null and would throw NullPointerException.
        findview();



        // اینستاگرام
        img_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://instagram.com/_u/sample_account");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // Restricting the intent to the Instagram package makes startActivity throw
                // ActivityNotFoundException when that app is absent. The catch then views the
                // plain web profile URL with no package, so any handler, such as a browser, can
                // take it.
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/sample_account")));
                }
            }
        });

        //تلگرام
        img_telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               open_tlg_hot();
            }
        });

        //سروش
        img_soroush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_toast();
            }
        });


        //فیسبوک
        img_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_toast();
            }
        });


        //یوتیوب
        img_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_toast();
            }
        });

        //تلاگرام
        img_tala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            open_tlg();
            }
        });


    }


    /**
     * This is shared by the soroush, facebook and youtube buttons, which only show this short
     * notice instead of opening a link.
     */
    void show_toast() {
        Toast.makeText(getApplicationContext(), "این گزینه بزودی فعال می گردد", Toast.LENGTH_SHORT).show();
    }


    void open_telgram(){
        Uri uri = Uri.parse("tg://resolve?domain=sample_account");
        Intent likeTelegram = new Intent(Intent.ACTION_VIEW, uri);

        likeTelegram.setPackage("org.telegram.messenger");

        try {
            startActivity(likeTelegram);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("tg://resolve?domain=sample_account")));
        }
    }

    void open_tlg(){
        Intent telegram = new Intent(Intent.ACTION_VIEW);

                telegram.setData(Uri.parse("http://telegram.me/sample_account"));

                telegram.setPackage("org.ir.talaeii");


                try {
                        startActivity(telegram);

                        }
                        catch (ActivityNotFoundException a)
                        {
                            // اگر برنامه نصب نبود، باز کردن با تلگرام
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("tg://resolve?domain=sample_account")));
                        }
    }
    void open_tlg_hot(){
        Intent telegram = new Intent(Intent.ACTION_VIEW);

        telegram.setData(Uri.parse("http://telegram.me/sample_account"));

        // This is the same as open_tlg except that the preferred client is the
        // ir.hotgram.mobile.android package. It is the path the telegram button takes.
        telegram.setPackage("ir.hotgram.mobile.android");


        try {
            startActivity(telegram);

        }
        catch (ActivityNotFoundException a)
        {
            // اگر برنامه نصب نبود، باز کردن با تلگرام
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("tg://resolve?domain=sample_account")));
        }
    }

    void findview()
    {
        img_facebook = findViewById(R.id.img_facebook);
        img_telegram = findViewById(R.id.img_telegram);
        img_instagram = findViewById(R.id.img_instagram);
        img_soroush= findViewById(R.id.img_soroush);
        img_youtube= findViewById(R.id.img_youtube);
       // img_tala is bound to the img_telegram_tala id, not to an id matching its own name.
       img_tala=findViewById(R.id.img_telegram_tala);


    }
}
