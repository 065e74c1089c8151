/*
 * Shows picked images, remote or local, followed by one add tile, and forwards taps with their
 * position. Each bind attaches new ImageCall and DeleteCall listeners that capture the position: a
 * tap on the image reports PRACTISE and a tap on the delete badge reports ITEM. The listener must
 * be set before any tap, since both handlers call it directly.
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
import com.garvenex.utils.GlideUitl;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class ImagerAdatper extends RecyclerView.Adapter<ImagerAdatper.MyViewHoler> {
    private Context context;
    private List<ImageItem> files;
    private int resourceID;
    /**
     * One trailing add tile; with 2 items, positions 0 and 1 show images and position 2 is the add
     * tile.
     */
    private int FOOTER = 1;

    public ImagerAdatper(List<ImageItem> files, Context ctx, int cdId) {
        this.files = files;
        this.context = ctx;
        this.resourceID = cdId;
    }

    @Override
    public MyViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceID, null);
        return new MyViewHoler(view);
    }


    @Override
    public void onBindViewHolder(MyViewHoler holer, final int position) {
        if (position < getItemCount() - FOOTER) {
            holer.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A path containing "http" anywhere is loaded as a remote image; any other path is
            // decoded from the local file.
            if (files.get(position).path.contains("http")) {
                GlideUitl.load(context,files.get(position).path,holer.imageView);
            } else {
                // createFromPath gives null for a file it cannot decode, which leaves the tile
                // blank.
                holer.imageView.setImageDrawable(Drawable.createFromPath(files.get(position).path));
                holer.imageView.setTag(position);
                holer.itemView.setTag(position);
            }
            holer.imgDelete.setTag(position);
            holer.imgDelete.setVisibility(View.VISIBLE);
            holer.imgDelete.setClickable(true);
        }
        // The add tile uses FIT_CENTER and takes the delete badge out of the layout with GONE.
        if (position == getItemCount() - FOOTER) {
            holer.imgDelete.setVisibility(View.GONE);
            holer.imgDelete.setClickable(false);
            holer.imageView.setImageResource(R.drawable.add);
            holer.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holer.imageView.setTag(position);
            holer.itemView.setTag(position);
        }
        // Set again on every bind so the captured position matches the view's current row; on the
        // add tile the position equals files.size().
        holer.imageView.setOnClickListener(new ImageCall(position));
        holer.imgDelete.setOnClickListener(new DeleteCall(position));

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
            imgDelete = (ImageView) view.findViewById(R.id.img_delete);
        }
    }

    class ImageCall implements View.OnClickListener {
        int position;

        public ImageCall(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Picked images and the add tile both report PRACTISE, so only the position,
            // files.size() for the add tile, tells them apart.
            mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
        }
    }

    class DeleteCall implements View.OnClickListener {
        int position;

        public DeleteCall(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Reported as ITEM with the image's position.
            mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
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

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnRecycleViewItemClickListener {
        public void OnItemClick(View view, int data);
    }

}
