/*
 * Feeds a RecyclerView with onboarding pages, inflating one image item layout per page and setting
 * its picture from the page's resource id. The adapter keeps the caller's list by reference, so
 * changes to it appear only after the adapter is notified.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OnboardingPage;

import com.priretia.fopws.R;

import java.util.List;

public class OnboardingAdapter extends RecyclerView.Adapter<OnboardingAdapter.ImageHolder> {

    public List<OnboardingPage> items;

    public OnboardingAdapter(List<OnboardingPage> items) {
        this.items = items;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_container_onboarding, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        OnboardingPage onboardingPage = items.get(position);
        holder.image.setImageResource(onboardingPage.imageResId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageHolder(View view) {
            super(view);
            // Looked up once per holder, so each later bind reuses the reference.
            image = view.findViewById(R.id.imageOnboarding);
        }
    }
}
