package com.allelin.myapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.allelin.myapp.R;
import com.allelin.myapp.TestData;
import com.allelin.myapp.adapters.EbookAdapter;
import com.allelin.myapp.pojos.EbookResponse;
import com.allelin.myapp.ui.ebook.EbookActivity;
import com.allelin.myapp.ui.ebook.core.EbookActivityPresenter;
import com.allelin.stub.BackendStub;
import com.google.gson.Gson;
import io.reactivex.Observer;
import java.io.IOException;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ebooks: the Content(15/47) list and the PDF intent of a tap, and the presenter's other answers. */
@RunWith(RobolectricTestRunner.class)
public class EbookActivityTest {

    /** Opens the screen as the home card does and waits for the stand-in's list. */
    private static EbookActivity openWithList() throws InterruptedException {
        BackendStub.start();
        TestData.storeAdvisorAndUser(1);
        // The screen is opened with the same menu extra the home card sends.
        Intent intent = new Intent().putExtra("clicked_menu", "RecommendUs");
        EbookActivity activity = Robolectric.buildActivity(EbookActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The answer arrives on RxJava's io threads, so the main looper is run until more than one
        // row is attached.
        TestData.await(() -> list.getChildCount() > 1);
        return activity;
    }

    @Test
    public void listsEbooksAndTapSendsPdfIntent() throws Exception {
        EbookActivity activity = openWithList();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        EbookAdapter adapter = (EbookAdapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount()); // the category-16 form is not asked for
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 3; i++) { // bound as the list binds them; not all fit on the small screen
            // Rows are created and bound directly, so rows outside the small screen are checked
            // too.
            EbookAdapter.MyViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            rows.append(row.getTv_heading().getText()).append('/').append(row.getTv_description().getText()).append(';');
        }
        assertEquals("Term Insurance Guide/Why a term plan comes first;Health Cover Basics/Choosing a family floater;"
                + "Retirement Planning/Pension plans explained;", rows.toString());

        // Tapping the second row starts an intent. Its Pdf_url extra keeps the address as listed.
        // Its data Uri has an http scheme added in front, and its type is application/pdf.
        list.getChildAt(1).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("www.example.org/ebooks/health-cover.pdf", sent.getStringExtra("Pdf_url"));
        assertEquals(Uri.parse("http://www.example.org/ebooks/health-cover.pdf"), sent.getData());
        assertEquals("application/pdf", sent.getType());
    }

    /** The stand-in always answers Success, so the other answers are handed to the presenter's own subscriber. */
    @Test
    @SuppressWarnings("unchecked")
    public void otherReplyShowsItsMessageAndErrorShowsErrorDialog() throws Exception {
        EbookActivity activity = openWithList();
        // ebookContentSubscriber is private, so it is made accessible and invoked on the
        // activity's presenter.
        Method subscriberOf = EbookActivityPresenter.class.getDeclaredMethod("ebookContentSubscriber");
        subscriberOf.setAccessible(true);
        Observer<EbookResponse> subscriber = (Observer<EbookResponse>) subscriberOf.invoke(activity.presenter);

        // A Success answer with no data and a refused answer both show the server's message as a
        // toast.
        subscriber.onNext(new Gson().fromJson("{'Success':true,'Message':'No ebooks yet','Data':[]}", EbookResponse.class));
        assertEquals("No ebooks yet", ShadowToast.getTextOfLatestToast());
        subscriber.onNext(new Gson().fromJson("{'Success':false,'Message':'No content for you','Data':[]}", EbookResponse.class));
        assertEquals("No content for you", ShadowToast.getTextOfLatestToast());

        // A failed call shows a SweetAlertDialog of ERROR_TYPE.
        subscriber.onError(new IOException("unreachable"));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlerType());
    }
}
