/*
 * Gives typed access to the views of the ticket creation layout, R.layout.activity_ticket_create.
 * inflate creates the view tree and passes its root to bind. bind looks up all fourteen required
 * children by ID and only then calls the private constructor, so every public field of a returned
 * binding is non-null. If any child is absent, bind throws a NullPointerException naming that
 * child's resource instead of returning a binding. The root must be a LinearLayout, exposed
 * through getRoot.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityTicketCreateBinding implements ViewBinding {
  /**
   * Not public; callers reach it only through getRoot. It holds the view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAddAttachment;

  @NonNull
  public final LinearLayout btnCategoryDropdown;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivDropdownArrow;

  @NonNull
  public final LinearLayout layoutAttachments;

  @NonNull
  public final LinearLayout layoutCategoryOptions;

  @NonNull
  public final TextView tabTelegram;

  @NonNull
  public final TextView tabWhatsapp;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvSelectedCategory;

  /**
   * Private so that the only way to obtain an instance is through bind, which has already checked
   * every argument against null.
   */
  private ActivityTicketCreateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnAddAttachment, @NonNull LinearLayout btnCategoryDropdown,
      @NonNull TextView btnSubmit, @NonNull EditText etContact, @NonNull EditText etDescription,
      @NonNull EditText etTitle, @NonNull ImageView ivDropdownArrow,
      @NonNull LinearLayout layoutAttachments, @NonNull LinearLayout layoutCategoryOptions,
      @NonNull TextView tabTelegram, @NonNull TextView tabWhatsapp,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvDescCount,
      @NonNull TextView tvSelectedCategory) {
    this.rootView = rootView;
    this.btnAddAttachment = btnAddAttachment;
    this.btnCategoryDropdown = btnCategoryDropdown;
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.ivDropdownArrow = ivDropdownArrow;
    this.layoutAttachments = layoutAttachments;
    this.layoutCategoryOptions = layoutCategoryOptions;
    this.tabTelegram = tabTelegram;
    this.tabWhatsapp = tabWhatsapp;
    this.topTitleView = topTitleView;
    this.tvDescCount = tvDescCount;
    this.tvSelectedCategory = tvSelectedCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no layout params from
   * a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityTicketCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the parent only supplies layout params. A true
   * attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityTicketCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated fresh on every call, so each binding holds its own set of views.
    View root = inflater.inflate(R.layout.activity_ticket_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketCreateBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a lookup returns null it identifies which view is
    // missing.
    int id;
    // The checks run in the listed order and the first null breaks out of this labeled block to
    // the exception below. For example, with btn_add_attachment present but et_contact absent, id
    // ends as R.id.et_contact and the later views are never looked up.
    missingId: {
      id = R.id.btn_add_attachment;
      // The search covers the children of rootView and their descendants but not rootView itself;
      // the result's type comes from the variable, so a view of another class under this ID throws
      // ClassCastException.
      FrameLayout btnAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachment == null) {
        break missingId;
      }

      id = R.id.btn_category_dropdown;
      LinearLayout btnCategoryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnCategoryDropdown == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_arrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.layout_attachments;
      LinearLayout layoutAttachments = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachments == null) {
        break missingId;
      }

      id = R.id.layout_category_options;
      LinearLayout layoutCategoryOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryOptions == null) {
        break missingId;
      }

      id = R.id.tab_telegram;
      TextView tabTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tabTelegram == null) {
        break missingId;
      }

      id = R.id.tab_whatsapp;
      TextView tabWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tabWhatsapp == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_selected_category;
      TextView tvSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast still requires the layout's
      // root to be a LinearLayout.
      return new ActivityTicketCreateBinding((LinearLayout) rootView, btnAddAttachment,
          btnCategoryDropdown, btnSubmit, etContact, etDescription, etTitle, ivDropdownArrow,
          layoutAttachments, layoutCategoryOptions, tabTelegram, tabWhatsapp, topTitleView,
          tvDescCount, tvSelectedCategory);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry, so for a
    // missing et_contact the message ends with id/et_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
