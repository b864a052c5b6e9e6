/*
 * Reads every poem's summary from the database once, at creation, and shows the poems as a
 * vertical scrolling list. The adapter receives a finished list, so the database can be closed
 * before the view is set up.
 */
package ixranix.com.book30majles;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ixranix.com.book30majles.Adapter.PoemsAdapter;

public class RecyclerPoem extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_poem);

        //خواندن فهرست اشعار از دیتا بیس
        database db = new database(this);
        // Selects read-only mode, which has to be chosen before open().
        db.useable();
        db.open();
        PoemsAdapter adapter = new PoemsAdapter(db.namayesh_poems(), this);
        db.close();

        RecyclerView recyclerView = findViewById(R.id.recycler_poem);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
