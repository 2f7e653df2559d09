/*
 * Builds the help list from two parallel string arrays, pairing each title with the text at the
 * same index, and shows it through the generic item adapter with no click handler. The
 * list-with-actions layout is reused: refresh and the empty text are turned off, only the first of
 * its three action buttons stays, and the action menu is opened at start.
 */
package fr.evvivex.pvo2mobility.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListWithActionsBinding;
import app.data.SessionManager;
import app.recycler.ItemListAdapter;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder;
import fr.evvivex.pvo2mobility.ui.login.LoginHelpActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The drawer's Help: what each section of the app does (help_titles / help_texts); the action
 * button opens the log in help.
 */
public class HelpActivity extends BaseActivity {

    @Inject
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first, because tracking on the next line uses session.
        Pvo2Application.instance.getRepository().injectHelp(this);
        session.trackPageDisplay("help", "help", "help");
        super.onCreate(savedInstanceState);
        ListWithActionsBinding binding = ListWithActionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.drawer_help);

        String[] titles = getResources().getStringArray(R.array.help_titles);
        String[] texts = getResources().getStringArray(R.array.help_texts);
        List<String[]> topics = new ArrayList<>();
        // The loop runs over titles, so texts needs at least as many entries or the loop throws.
        for (int i = 0; i < titles.length; i++) {
            topics.add(new String[]{titles[i], texts[i]});
        }
        // No click callback is given: the topics are for reading only.
        ItemListAdapter<String[]> adapter = new ItemListAdapter<>(android.R.layout.simple_list_item_2, TopicViewHolder.class, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The empty label means there is nothing to highlight.
        adapter.setItems(topics, "");
        binding.emptyText.setVisibility(View.GONE);
        // Refresh is disabled because the list is fixed.
        binding.refreshLayout.setEnabled(false);
        binding.secondFab.setVisibility(View.GONE);
        binding.thirdFab.setVisibility(View.GONE);
        // The menu, open, shows the button's label.
        binding.firstFab.setLabelText(getString(R.string.login_help));
        binding.firstFab.setOnClickListener(v -> startActivity(new Intent(this, LoginHelpActivity.class)));
        binding.actionMenu.open(false);
    }

    /** One help topic: its title and what it tells. */
    public static class TopicViewHolder extends BaseViewHolder<String[]> {

        public TopicViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * topic[0], the title, goes in text1, and topic[1], its text, goes in text2; the label is
         * not used.
         */
        @Override
        public void bind(String[] topic, String label) {
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(topic[0]);
            ((TextView) itemView.findViewById(android.R.id.text2)).setText(topic[1]);
        }
    }
}
