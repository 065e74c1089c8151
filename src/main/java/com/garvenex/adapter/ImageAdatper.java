/*
 * Shows a grid of local image files followed by one add tile, and reports taps to an
 * OnItemClickListener. getItemCount is the file count plus FOOTER, so positions below the file
 * count show a file with its delete badge, and the last position shows the add drawable with the
 * badge hidden and disabled. Bound views carry their position as a tag, which the shared onClick
 * reads back to tell the listener where the tap landed.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;

import java.io.File;
import java.util.List;

public class ImageAdatper extends RecyclerView.Adapter<ImageAdatper.MyViewHoler> implements View.OnClickListener {
    private Context context;
    private List<File> files;
    private int resourceID;
    /**
     * Number of trailing tiles after the files; with 3 files there are 4 positions and position 3
     * is the add tile.
     */
    private int FOOTER = 1;

    public ImageAdatper(List<File> files, Context ctx, int cdId) {
        this.files = files;
        this.context = ctx;
        this.resourceID = cdId;
    }

    @Override
    public MyViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceID, null);
        // The whole tile reports taps too, through the position tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return new MyViewHoler(view);
    }


    @Override
    public void onBindViewHolder(MyViewHoler holer, final int position) {

        if (position < getItemCount() - FOOTER) {
            holer.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // createFromPath gives null for a file it cannot decode, which leaves the tile blank.
            holer.imageView.setImageDrawable(Drawable.createFromPath(files.get(position).getAbsolutePath()));

            holer.imageView.setTag(position);
            holer.itemView.setTag(position);
            holer.imgDelete.setTag(position);
            holer.imgDelete.setVisibility(View.VISIBLE);
            holer.imgDelete.setClickable(true);
        }
        // Last position: the add drawable is shown, and the delete badge is hidden and made
        // unclickable.
        if (position == getItemCount() - FOOTER) {
            holer.imgDelete.setVisibility(View.INVISIBLE);
            holer.imgDelete.setClickable(false);
            holer.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.add));
            holer.imageView.setTag(position);
            holer.itemView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        return files.size() + FOOTER;
    }

    class MyViewHoler extends RecyclerView.ViewHolder {
        private ImageView imageView;
        View view;
        private ImageView imgDelete;

        public MyViewHoler(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img_file);
            imageView.setOnClickListener(ImageAdatper.this);
            imgDelete = (ImageView) view.findViewById(R.id.img_delete);
            imgDelete.setOnClickListener(ImageAdatper.this);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener myItemClickListener) {
        mOnItemClickListener = myItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int positon);

        void onItemLongClick(View view);
    }

    @Override
    public void onClick(View v) {
        // Reads the position stored by onBindViewHolder.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // Any view whose id is not ry_image, including both the image and the delete badge, is
            // reported as ITEM; only a view with id ry_image reports PRACTISE.
            if (v.getId() != R.id.ry_image) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);

            } else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            }
        }
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnRecycleViewItemClickListener {
        public void OnItemClick(View view, int data);
    }

}
