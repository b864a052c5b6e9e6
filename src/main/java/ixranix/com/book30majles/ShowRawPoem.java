package ixranix.com.book30majles;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ShowRawPoem extends AppCompatActivity {


    private database db;
    public int pos;

    private String article_id;

    ImageView heart_btn;

    public TextView body_raw;


    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_raw_poem);

        Bundle extras = getIntent().getExtras();
        pos = extras.getInt("Pos");
        article_id = extras.getString("article_id");

        //گرفتن مقدار ورودی و بررسی نسخه

        state = extras.getString("state");

        // Only the exact string "8" matches. A missing "state" extra, or no extras at all, makes
        // this line throw.
        if (state.compareTo("8") == 0) {
            Toast.makeText(getApplicationContext(), " شما از نسخه رایگان این برنامه استفاده می کنید برای استفاده از همه امکانات این برنامه آن را خریداری کنید ", Toast.LENGTH_LONG).show();
            startActivity(new Intent(getApplicationContext(), RecyclerPoem.class));
            finish();
        }

        //باز کردن دیتا بیس
        db = new database(this);
        // This connection serves the favourite check and the three reads below, and is closed at
        // the end of onCreate.
        db.useable();
        db.open();


        //اتصال ویو ها به دستورات داخل جاوا
        body_raw = findViewById(R.id.txt_raw_body);
        heart_btn = findViewById(R.id.img_heart_btn_raw);


        //اگر مطلبی در فهرست اشعار بود قرمز شود در غیر این  صورت خالی
        if (db.check_fav_content(article_id)) {
            heart_btn.setImageResource(R.drawable.heart_red);
        } else
            heart_btn.setImageResource(R.drawable.heart_white);


        heart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //باز کردن دیتا بیس
                db = new database(ShowRawPoem.this);
                db.writable();
                db.open();

                // The toggle follows the stored favourite state, not the icon. A result of zero or
                // less leaves the icon unchanged and shows no message.
                if (!db.check_fav_content(article_id)) {
                    if (db.add_fav(article_id) > 0) {
                        Toast.makeText(getApplicationContext(), "این مطلب به اشعار منتخب افزوده شد", Toast.LENGTH_SHORT).show();

                        heart_btn.setImageResource(R.drawable.heart_red);   //دکمه تبدیل میشود به حالت لایک
                    }
                } else {
                    if (db.del_fav(article_id) > 0) {
                        heart_btn.setImageResource(R.drawable.heart_white);   //دکمه به حالت عادی برمی گردد
                        Toast.makeText(getApplicationContext(), "این مطلب از فهرست اشعار حذف شد", Toast.LENGTH_SHORT).show();

                    }
                }
                db.close();
            }
        });

        //انتخاب مطلب از دیتا بیس
        String author = db.namayesh_by_id(article_id, 4, "app_contents");
        String title = db.namayesh_by_id(article_id, 1, "app_contents");
        String body = db.namayesh_by_id(article_id, 2, "app_contents");

        // The author line is added only for names longer than 4 characters, so a 4-character name
        // is left out.
        if (author.length() > 4) {
            body += System.getProperty("line.separator") + "شاعر: " + author;
        }

        //تبدیل \n های متن به خط جدید
        body = body.replace("\\n", System.getProperty("line.separator"));


        // The result is the title, a line of eight asterisks, then the body.
        String full_text = title + System.getProperty("line.separator") + "********" + System.getProperty("line.separator") + body;

        //نمایش مطلب در اسکرول
        body_raw.setText(full_text);

        //فونت به فونت وزیر تغییر کرد
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/Vazir.ttf");
        body_raw.setTypeface(myFont);

        db.close();


    }//end OnCreate

}//end class
