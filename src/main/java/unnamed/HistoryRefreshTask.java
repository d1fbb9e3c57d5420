package unnamed;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

import java.text.ParseException;

/**
 * Add new messages from last loading to message list and setup content in UI.
 */
public final class HistoryRefreshTask implements Runnable {
    private WeShopMessageHistroyListView historyView;

    public HistoryRefreshTask(WeShopMessageHistroyListView view) {
        historyView = view;
    }

    @Override
    public void run() {
        // Delete the first item if it is a tips
        if(WeShopMessageHistroyListView.getMessages(historyView).size() > 0 && WeShopMessageHistroyListView.getMessages(historyView).get(0).messageId == 0) {
            WeShopMessageHistroyListView.getMessages(historyView).remove(0);
        }

        // Set first time and last time of the message list if this is the first loading.
        // Add received messages to message list.
        if(WeShopMessageHistroyListView.getResult(historyView).messages.size() > 0)
        {
            // On the first page, both time and last time start from the first received message.
            if(WeShopMessageHistroyListView.getPage(historyView) == 1)
            {
                WeShopMessageHistroyListView.setTime(historyView, WeShopMessageHistroyListView.getResult(historyView).messages.get(0).time);
                WeShopMessageHistroyListView.setLastTime(historyView, WeShopMessageHistroyListView.getResult(historyView).messages.get(0).time);
            }

            for(int i = 0; i < WeShopMessageHistroyListView.getResult(historyView).messages.size(); i++)
            {
                HistoryMessage msg = WeShopMessageHistroyListView.getResult(historyView).messages.get(i);
                try
                {
                    // Minutes between the stored last time and this message. For example, 10:00
                    // and 09:45 give 15, which is under 20, so this message's time is blanked and
                    // the adapter hides it.
                    long diff = (WeShopMessageHistroyListView.getTimeFormat(historyView).parse(WeShopMessageHistroyListView.getLastTime(historyView)).getTime() - WeShopMessageHistroyListView.getTimeFormat(historyView).parse(msg.time).getTime()) / 1000 / 60;
                    WeShopMessageHistroyListView.setTime(historyView, msg.time);
                    if(diff < 20) {
                        msg.time = "";
                    }
                }
                catch (ParseException e)
                {
                    // If either time fails to parse, msg.time is kept as received and the message
                    // is still added.
                    e.printStackTrace();
                }

                // Each message is inserted at index 0, so a page [A, B, C] ends up as [C, B, A,
                // older rows...].
                WeShopMessageHistroyListView.getMessages(historyView).add(0, WeShopMessageHistroyListView.getResult(historyView).messages.get(i));
            }

            // If there is one more page of messages, add a tips item at beginning
            if(WeShopMessageHistroyListView.getResult(historyView).paging.pageCount > WeShopMessageHistroyListView.getPage(historyView)) {
                // A blank HistoryMessage is the tip row. Here and in HistoryAdapter it is
                // recognised by messageId == 0.
                HistoryMessage reminder = new HistoryMessage();
                WeShopMessageHistroyListView.getMessages(historyView).add(0, reminder);
            }

            // If the loading is not the first time we do loading, append data to end of list.
            if (WeShopMessageHistroyListView.getPage(historyView) > 1) {
                historyView.adapter = (HistoryAdapter) WeShopMessageHistroyListView.getListView(historyView).getAdapter();
                historyView.adapter.messages = WeShopMessageHistroyListView.getMessages(historyView);
                historyView.adapter.notifyDataSetChanged();
                // Selecting the count of new messages keeps the rows the user was reading in view
                // after the prepend.
                WeShopMessageHistroyListView.getListView(historyView).setSelection(WeShopMessageHistroyListView.getResult(historyView).messages.size());
            }
            // Otherwise setup data of this page
            else {
                historyView.adapter = new HistoryAdapter(historyView, WeShopMessageHistroyListView.getActivity(historyView), WeShopMessageHistroyListView.getMessages(historyView));
                WeShopMessageHistroyListView.getListView(historyView).setAdapter(historyView.adapter);
                // On the first page, a fresh adapter is bound and the list jumps to its end.
                WeShopMessageHistroyListView.getListView(historyView).setSelection(historyView.adapter.getCount());
            }
        }

        // These run even for an empty page, so loading always ends and the next load asks for the
        // page after this one.
        WeShopMessageHistroyListView.setLoading(historyView, false);
        WeShopMessageHistroyListView.setPage(historyView, WeShopMessageHistroyListView.getPage(historyView) + 1);
        WeShopMessageHistroyListView.setTime(historyView, WeShopMessageHistroyListView.getResult(historyView).paging.lastTime);
    }
}
