/*
 * Main menu where each of two buttons starts another activity through an explicit Intent: the poem
 * list or the social-links screen. Neither handler calls finish(), so this screen stays below the
 * one it opens.
 */
package ixranix.com.book30majles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //فهرست اشعار
        findViewById(R.id.btn_poems).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed because a plain this here would be the anonymous
                // listener, not a Context.
                startActivity(new Intent(MainActivity.this, RecyclerPoem.class));
            }
        });

        //شبکه های اجتماعی
        findViewById(R.id.btn_social).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SocialNetworks.class));
            }
        });
    }
}
