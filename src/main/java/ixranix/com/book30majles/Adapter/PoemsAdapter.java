/*
 * Binds a list of Poems to RecyclerView rows, each showing a title and a poet, and turns each row
 * into a click target. When a row is clicked, it either shows a toast and stops, or opens one of
 * two activities chosen by the length of the poem's sabk. Both activities get the row position,
 * article id and state as extras. The list and context passed to the constructor are kept for
 * binding, counting and launching activities.
 */
package ixranix.com.book30majles.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ixranix.com.book30majles.Model.Poems;
import ixranix.com.book30majles.R;
import ixranix.com.book30majles.ShowPoem;
import ixranix.com.book30majles.ShowRawPoem;

import java.util.List;

public class PoemsAdapter extends RecyclerView.Adapter<PoemsAdapter.PoemViewHolder> {

    List<Poems> poemList;

    Context mContext;

    /**
     * Looks up the row's views once per inflated row, so binding doesn't search the view tree
     * again.
     */
    public class PoemViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_lock;
        public TextView txtTitle;
        public TextView txtPoet;
        public RelativeLayout rltv;

        public PoemViewHolder(View view) {
            super(view);
            txtTitle =  view.findViewById(R.id.txt_title);
            txtPoet =  view.findViewById(R.id.poet_name);
            rltv =  view.findViewById(R.id.rltv);
        }
    }

    /**
     * The context is used later to show the toast and to start activities from row clicks.
     */
    public PoemsAdapter(List<Poems> poemList, Context context) {
        this.poemList = poemList;
        mContext = context;
    }

    @NonNull
    @Override
    public PoemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.poem_list_row, parent, false);

        return new PoemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PoemViewHolder holder, final int position) {

        // These values are copied into finals at bind time, so the click listener uses this poem's
        // values; rebinding the holder sets a new listener.
        final Poems poem = poemList.get(position);
        final String poem_id = poem.getArticle_id();
        final String sabk = poem.getSabk();
        final String state = poem.getState();
        final String poet=poem.getPoet();

        holder.txtTitle.setText(poem.getTitle());

        // The poet shows only when longer than four characters; otherwise it is cleared.
        holder.txtPoet.setText("");
        // The text is cleared before this check because holders are recycled; otherwise a row with
        // an empty or short poet would still show an earlier row's poet.
        if(!TextUtils.isEmpty(poet))
            if(poet.length()>4) {
                holder.txtPoet.setText(poem.getPoet());
            }

        holder.rltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State "8" marks a poem that is locked in the free version
                if(state.compareTo("8")==0) {
                    Toast.makeText(mContext, " شما از نسخه رایگان این برنامه استفاده می کنید برای استفاده از همه امکانات این برنامه آن را خریداری کنید ",Toast.LENGTH_LONG).show();
                    return;
                }
                // A sabk of five or more characters opens ShowPoem; four or fewer, including
                // empty, opens ShowRawPoem. For example, "abcde" goes to ShowPoem and "abcd" to
                // ShowRawPoem.
                if(sabk.length()>4) {
                    Intent intent = new Intent(mContext, ShowPoem.class);
                    intent.putExtra("Pos", position);
                    intent.putExtra("article_id", poem_id);
                    intent.putExtra("state", state);
                    mContext.startActivity(intent);
                }else
                {
                    Intent intent = new Intent(mContext, ShowRawPoem.class);
                    intent.putExtra("Pos", position);
                    intent.putExtra("article_id", poem_id);
                    intent.putExtra("state", state);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the list each time, so this list object is what the RecyclerView
        // shows.
        return poemList.size();
    }

}
