package app.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an item view with no bindings or listeners of its own.
 */
public class AddPackViewHolder extends RecyclerView.ViewHolder {

    public AddPackViewHolder(View itemView) {
        super(itemView);

    }

}
