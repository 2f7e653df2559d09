/*
 * Shows the login help as swipeable pages built from two parallel string arrays, one title and one
 * text per page, with a page indicator bound to the pager. Skip closes the screen at once. Next
 * moves one page on, and closes the screen when pressed on the last page. The session is injected
 * before super.onCreate because the page display is tracked with it first.
 */
package fr.evvivex.pvo2mobility.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.binding.OnboardingBinding;
import app.data.SessionManager;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * How to log in, page by page (login_help_titles / login_help_texts), with the page indicator;
 * Next turns the page, and closes on the last one.
 */
public class LoginHelpActivity extends BaseActivity {

    @Inject
    SessionManager session;

    private OnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectLoginHelp(this);
        session.trackPageDisplay("login_help", "login/help", "login");
        super.onCreate(savedInstanceState);
        binding = OnboardingBinding.inflate(getLayoutInflater());
        setContentViewWithoutMenuDrawer(binding.getRoot());

        // The page count comes from titles alone, and texts is read at the same position, so texts
        // must hold at least as many entries as titles.
        String[] titles = getResources().getStringArray(R.array.login_help_titles);
        String[] texts = getResources().getStringArray(R.array.login_help_texts);
        binding.logoImage.setImageResource(R.mipmap.ic_launcher);
        binding.titleText.setText(R.string.login_help);
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the inflated view that instantiateItem returns, so identity
                // is enough to match them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Uses the platform's two-line list row, with the title in text1 and the body in
                // text2. It is inflated without attaching because the adapter must add the page to
                // the container itself.
                View page = LayoutInflater.from(container.getContext()).inflate(android.R.layout.simple_list_item_2, container, false);
                ((TextView) page.findViewById(android.R.id.text1)).setText(titles[position]);
                ((TextView) page.findViewById(android.R.id.text2)).setText(texts[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the view that instantiateItem returned for this position.
                container.removeView((View) object);
            }
        });
        // The pager needs its adapter before the indicator is bound, so it can read the page
        // count.
        binding.pageIndicator.setViewPager(binding.pager);
        binding.skipButton.setText(R.string.help_skip);
        binding.skipButton.setOnClickListener(v -> finish());
        binding.nextText.setText(R.string.help_next);
        binding.nextText.setOnClickListener(v -> {
            // With three titles, Next on page 0 or 1 moves to page 1 or 2. On page 2, 3 is not
            // below 3, so the screen closes.
            if (binding.pager.getCurrentItem() + 1 < titles.length) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1);
            } else {
                finish();
            }
        });
    }
}
