/*
 * Shows a two-column grid of image URLs passed in through fragment arguments, and opens a detail
 * screen for the tapped image. newInstance packs a title and the URLs into the arguments.
 * onCreateView inflates the layout and finds the RecyclerView, then onViewCreated reads the
 * arguments back and attaches the adapter, so the fragment must be built through newInstance.
 */
package app.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.ImageDetailsActivity;
import com.vr9.cv62.tvl.R;

import app.home.adapter.ImageListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageListFragment extends Fragment {
    public RecyclerView recyclerView;
    public ImageListAdapter adapter;
    public List<String> imageUrls = new ArrayList<>();
    public String title;

    public static ImageListFragment newInstance(List<String> list) {
        // The first element is the title and the rest are URLs. For example, ["Cats", "a.jpg",
        // "b.jpg"] gives title "Cats" and URLs [a.jpg, b.jpg], so the list needs at least one
        // element.
        List<String> urls = list.subList(1, list.size());
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        // Copied into a new ArrayList because putStringArrayList takes an ArrayList, and the
        // sublist is only a view of the caller's list.
        args.putStringArrayList("urls", new ArrayList<>(urls));
        args.putString("title", list.get(0));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载布局
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the field's initial empty list with the URLs stored by newInstance, and fails
        // if the arguments were never set.
        imageUrls = getArguments().getStringArrayList("urls");
        title = getArguments().getString("title");

        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new ImageListAdapter(requireActivity(), imageUrls, new ImageListAdapter.ImageClickListener() {
            @Override
            public void onImageClick(String url) {
                // 处理图片点击事件
                Intent intent = new Intent(requireActivity(), ImageDetailsActivity.class);
                // The detail screen receives the tapped URL, a fixed source label and this
                // fragment's title.
                intent.putExtra("imageurl",url);
                intent.putExtra("where","最新");
                intent.putExtra("title",title);
                requireActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
