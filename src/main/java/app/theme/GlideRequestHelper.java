/*
 * Collects constant attribute-id tables for Material-style views together with a handful of
 * stateless static helpers. The tables are plain int arrays of resource ids, ordered so that a
 * position in an array picks out one attribute. The helpers share no state and need no call order.
 * One decorates a Glide RequestBuilder with an animated circular progress placeholder, a
 * transparent error drawable and a cross-fade. Two build CSS text (a class selector and an rgba
 * colour), one interleaves two strings, one draws a positive random int from SecureRandom, and one
 * applies a 32-bit multiply-rotate-multiply mix.
 */
package app.theme;

import android.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestBuilder;

import androidx.core.content.ContextCompat;

import ac.DensityUtils;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Holds the attribute id arrays for styled views, plus stateless static helpers for image
 * requests, CSS strings and random or hash ints.
 */
public final class GlideRequestHelper {
    /**
     * When one of these arrays is passed to Context.obtainStyledAttributes, the returned
     * TypedArray is indexed by position in the array. Inserting, removing or reordering an entry
     * therefore shifts the index of every later attribute for any reader of that array.
     */
    public static final int[] SCROLL_LAYOUT_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.layout_scrollEffect, com.downloader.tiktok.nologo.nowatermark.R.attr.layout_scrollFlags, com.downloader.tiktok.nologo.nowatermark.R.attr.layout_scrollInterpolator};
    /**
     * The final modifier fixes only the array reference, not its contents. An element can still be
     * overwritten, and because each array is a single shared static instance, such a write would
     * be seen by every user of it.
     */
    public static final int[] BADGE_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.backgroundColor, com.downloader.tiktok.nologo.nowatermark.R.attr.badgeGravity, com.downloader.tiktok.nologo.nowatermark.R.attr.badgeRadius, com.downloader.tiktok.nologo.nowatermark.R.attr.badgeTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.badgeWidePadding, com.downloader.tiktok.nologo.nowatermark.R.attr.badgeWithTextRadius, com.downloader.tiktok.nologo.nowatermark.R.attr.horizontalOffset, com.downloader.tiktok.nologo.nowatermark.R.attr.horizontalOffsetWithText, com.downloader.tiktok.nologo.nowatermark.R.attr.maxCharacterCount, com.downloader.tiktok.nologo.nowatermark.R.attr.number, com.downloader.tiktok.nologo.nowatermark.R.attr.verticalOffset, com.downloader.tiktok.nologo.nowatermark.R.attr.verticalOffsetWithText};
    /**
     * The bare R here is android.R, because of the import, so these are platform attributes. The
     * app's own attributes are written with the fully qualified app R. In every array that mixes
     * the two, the platform ids come first.
     */
    public static final int[] ITEM_ATTRS = {R.attr.minHeight, com.downloader.tiktok.nologo.nowatermark.R.attr.itemHorizontalTranslationEnabled};
    /**
     * Positions start at 0, so maxWidth, maxHeight and elevation take indices 0 to 2. Counting on,
     * behavior_peekHeight sits at index 9, and shapeAppearanceOverlay is the last of the 22
     * entries at index 21.
     */
    public static final int[] BOTTOM_SHEET_ATTRS = {R.attr.maxWidth, R.attr.maxHeight, R.attr.elevation, com.downloader.tiktok.nologo.nowatermark.R.attr.backgroundTint, com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_draggable, com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_expandedOffset, com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_fitToContents, com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_halfExpandedRatio, com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_hideable, com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_peekHeight, com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_saveFlags, com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_skipCollapsed, com.downloader.tiktok.nologo.nowatermark.R.attr.gestureInsetBottomIgnored, com.downloader.tiktok.nologo.nowatermark.R.attr.marginLeftSystemWindowInsets, com.downloader.tiktok.nologo.nowatermark.R.attr.marginRightSystemWindowInsets, com.downloader.tiktok.nologo.nowatermark.R.attr.marginTopSystemWindowInsets, com.downloader.tiktok.nologo.nowatermark.R.attr.paddingBottomSystemWindowInsets, com.downloader.tiktok.nologo.nowatermark.R.attr.paddingLeftSystemWindowInsets, com.downloader.tiktok.nologo.nowatermark.R.attr.paddingRightSystemWindowInsets, com.downloader.tiktok.nologo.nowatermark.R.attr.paddingTopSystemWindowInsets, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearanceOverlay};
    /**
     * The platform checkable attribute appears here and again in MATERIAL_BUTTON_ATTRS. Each array
     * is independent, so the same id can have a different index in each one.
     */
    public static final int[] CHIP_ATTRS = {R.attr.textAppearance, R.attr.textSize, R.attr.textColor, R.attr.ellipsize, R.attr.maxWidth, R.attr.text, R.attr.checkable, com.downloader.tiktok.nologo.nowatermark.R.attr.checkedIcon, com.downloader.tiktok.nologo.nowatermark.R.attr.checkedIconEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.checkedIconTint, com.downloader.tiktok.nologo.nowatermark.R.attr.checkedIconVisible, com.downloader.tiktok.nologo.nowatermark.R.attr.chipBackgroundColor, com.downloader.tiktok.nologo.nowatermark.R.attr.chipCornerRadius, com.downloader.tiktok.nologo.nowatermark.R.attr.chipEndPadding, com.downloader.tiktok.nologo.nowatermark.R.attr.chipIcon, com.downloader.tiktok.nologo.nowatermark.R.attr.chipIconEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.chipIconSize, com.downloader.tiktok.nologo.nowatermark.R.attr.chipIconTint, com.downloader.tiktok.nologo.nowatermark.R.attr.chipIconVisible, com.downloader.tiktok.nologo.nowatermark.R.attr.chipMinHeight, com.downloader.tiktok.nologo.nowatermark.R.attr.chipMinTouchTargetSize, com.downloader.tiktok.nologo.nowatermark.R.attr.chipStartPadding, com.downloader.tiktok.nologo.nowatermark.R.attr.chipStrokeColor, com.downloader.tiktok.nologo.nowatermark.R.attr.chipStrokeWidth, com.downloader.tiktok.nologo.nowatermark.R.attr.chipSurfaceColor, com.downloader.tiktok.nologo.nowatermark.R.attr.closeIcon, com.downloader.tiktok.nologo.nowatermark.R.attr.closeIconEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.closeIconEndPadding, com.downloader.tiktok.nologo.nowatermark.R.attr.closeIconSize, com.downloader.tiktok.nologo.nowatermark.R.attr.closeIconStartPadding, com.downloader.tiktok.nologo.nowatermark.R.attr.closeIconTint, com.downloader.tiktok.nologo.nowatermark.R.attr.closeIconVisible, com.downloader.tiktok.nologo.nowatermark.R.attr.ensureMinTouchTargetSize, com.downloader.tiktok.nologo.nowatermark.R.attr.hideMotionSpec, com.downloader.tiktok.nologo.nowatermark.R.attr.iconEndPadding, com.downloader.tiktok.nologo.nowatermark.R.attr.iconStartPadding, com.downloader.tiktok.nologo.nowatermark.R.attr.rippleColor, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearanceOverlay, com.downloader.tiktok.nologo.nowatermark.R.attr.showMotionSpec, com.downloader.tiktok.nologo.nowatermark.R.attr.textEndPadding, com.downloader.tiktok.nologo.nowatermark.R.attr.textStartPadding};
    public static final int[] CHIP_GROUP_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.checkedChip, com.downloader.tiktok.nologo.nowatermark.R.attr.chipSpacing, com.downloader.tiktok.nologo.nowatermark.R.attr.chipSpacingHorizontal, com.downloader.tiktok.nologo.nowatermark.R.attr.chipSpacingVertical, com.downloader.tiktok.nologo.nowatermark.R.attr.selectionRequired, com.downloader.tiktok.nologo.nowatermark.R.attr.singleLine, com.downloader.tiktok.nologo.nowatermark.R.attr.singleSelection};
    public static final int[] CLOCK_FACE_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.clockFaceBackgroundColor, com.downloader.tiktok.nologo.nowatermark.R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.clockHandColor, com.downloader.tiktok.nologo.nowatermark.R.attr.materialCircleRadius, com.downloader.tiktok.nologo.nowatermark.R.attr.selectorSize};
    public static final int[] FAB_BEHAVIOR_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_autoHide, com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_autoShrink};
    /**
     * Holds only the first entry of FAB_BEHAVIOR_ATTRS. Index 0 means behavior_autoHide in both
     * arrays, but only the longer array has an index 1.
     */
    public static final int[] FAB_HIDE_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_autoHide};
    public static final int[] FLOW_LAYOUT_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.itemSpacing, com.downloader.tiktok.nologo.nowatermark.R.attr.lineSpacing};
    public static final int[] FOREGROUND_ATTRS = {R.attr.foreground, R.attr.foregroundGravity, com.downloader.tiktok.nologo.nowatermark.R.attr.foregroundInsidePadding};
    public static final int[] AUTO_COMPLETE_ATTRS = {R.attr.inputType, com.downloader.tiktok.nologo.nowatermark.R.attr.simpleItemLayout, com.downloader.tiktok.nologo.nowatermark.R.attr.simpleItems};
    /**
     * The elevation here is the app's attribute, while BOTTOM_SHEET_ATTRS uses the platform
     * R.attr.elevation. These are different ids, so a value set under one name is not found under
     * the other.
     */
    public static final int[] MATERIAL_BUTTON_ATTRS = {R.attr.background, R.attr.insetLeft, R.attr.insetRight, R.attr.insetTop, R.attr.insetBottom, R.attr.checkable, com.downloader.tiktok.nologo.nowatermark.R.attr.backgroundTint, com.downloader.tiktok.nologo.nowatermark.R.attr.backgroundTintMode, com.downloader.tiktok.nologo.nowatermark.R.attr.cornerRadius, com.downloader.tiktok.nologo.nowatermark.R.attr.elevation, com.downloader.tiktok.nologo.nowatermark.R.attr.icon, com.downloader.tiktok.nologo.nowatermark.R.attr.iconGravity, com.downloader.tiktok.nologo.nowatermark.R.attr.iconPadding, com.downloader.tiktok.nologo.nowatermark.R.attr.iconSize, com.downloader.tiktok.nologo.nowatermark.R.attr.iconTint, com.downloader.tiktok.nologo.nowatermark.R.attr.iconTintMode, com.downloader.tiktok.nologo.nowatermark.R.attr.rippleColor, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearanceOverlay, com.downloader.tiktok.nologo.nowatermark.R.attr.strokeColor, com.downloader.tiktok.nologo.nowatermark.R.attr.strokeWidth};
    public static final int[] BUTTON_GROUP_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.checkedButton, com.downloader.tiktok.nologo.nowatermark.R.attr.selectionRequired, com.downloader.tiktok.nologo.nowatermark.R.attr.singleSelection};
    public static final int[] DATE_PICKER_ATTRS = {R.attr.windowFullscreen, com.downloader.tiktok.nologo.nowatermark.R.attr.dayInvalidStyle, com.downloader.tiktok.nologo.nowatermark.R.attr.daySelectedStyle, com.downloader.tiktok.nologo.nowatermark.R.attr.dayStyle, com.downloader.tiktok.nologo.nowatermark.R.attr.dayTodayStyle, com.downloader.tiktok.nologo.nowatermark.R.attr.nestedScrollable, com.downloader.tiktok.nologo.nowatermark.R.attr.rangeFillColor, com.downloader.tiktok.nologo.nowatermark.R.attr.yearSelectedStyle, com.downloader.tiktok.nologo.nowatermark.R.attr.yearStyle, com.downloader.tiktok.nologo.nowatermark.R.attr.yearTodayStyle};
    public static final int[] NAVIGATION_ITEM_ATTRS = {R.attr.insetLeft, R.attr.insetRight, R.attr.insetTop, R.attr.insetBottom, com.downloader.tiktok.nologo.nowatermark.R.attr.itemFillColor, com.downloader.tiktok.nologo.nowatermark.R.attr.itemShapeAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.itemShapeAppearanceOverlay, com.downloader.tiktok.nologo.nowatermark.R.attr.itemStrokeColor, com.downloader.tiktok.nologo.nowatermark.R.attr.itemStrokeWidth, com.downloader.tiktok.nologo.nowatermark.R.attr.itemTextColor};
    public static final int[] MATERIAL_CHECKBOX_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.buttonTint, com.downloader.tiktok.nologo.nowatermark.R.attr.centerIfNoTextEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.useMaterialThemeColors};
    public static final int[] SWITCH_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.buttonTint, com.downloader.tiktok.nologo.nowatermark.R.attr.useMaterialThemeColors};
    public static final int[] SHAPEABLE_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearanceOverlay};
    /**
     * Lists two separate lineHeight ids, the platform one at index 1 and the app one at index 2.
     * Each is read on its own, and a value given for one does not fill the other.
     */
    public static final int[] LETTER_SPACING_ATTRS = {R.attr.letterSpacing, R.attr.lineHeight, com.downloader.tiktok.nologo.nowatermark.R.attr.lineHeight};
    public static final int[] TEXT_APPEARANCE_LINE_ATTRS = {R.attr.textAppearance, R.attr.lineHeight, com.downloader.tiktok.nologo.nowatermark.R.attr.lineHeight};
    public static final int[] TOOLBAR_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.logoAdjustViewBounds, com.downloader.tiktok.nologo.nowatermark.R.attr.logoScaleType, com.downloader.tiktok.nologo.nowatermark.R.attr.navigationIconTint, com.downloader.tiktok.nologo.nowatermark.R.attr.subtitleCentered, com.downloader.tiktok.nologo.nowatermark.R.attr.titleCentered};
    public static final int[] DIVIDER_ATTRS = {R.attr.height, R.attr.width, R.attr.color, com.downloader.tiktok.nologo.nowatermark.R.attr.marginHorizontal, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearance};
    public static final int[] BOTTOM_NAVIGATION_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.backgroundTint, com.downloader.tiktok.nologo.nowatermark.R.attr.elevation, com.downloader.tiktok.nologo.nowatermark.R.attr.itemActiveIndicatorStyle, com.downloader.tiktok.nologo.nowatermark.R.attr.itemBackground, com.downloader.tiktok.nologo.nowatermark.R.attr.itemIconSize, com.downloader.tiktok.nologo.nowatermark.R.attr.itemIconTint, com.downloader.tiktok.nologo.nowatermark.R.attr.itemPaddingBottom, com.downloader.tiktok.nologo.nowatermark.R.attr.itemPaddingTop, com.downloader.tiktok.nologo.nowatermark.R.attr.itemRippleColor, com.downloader.tiktok.nologo.nowatermark.R.attr.itemTextAppearanceActive, com.downloader.tiktok.nologo.nowatermark.R.attr.itemTextAppearanceInactive, com.downloader.tiktok.nologo.nowatermark.R.attr.itemTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.labelVisibilityMode, com.downloader.tiktok.nologo.nowatermark.R.attr.menu};
    /**
     * Single-element arrays such as this one and BEHAVIOR_OVERLAP_ATTRS only ever have index 0.
     */
    public static final int[] CIRCULAR_INDICATOR_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.materialCircleRadius};
    public static final int[] BEHAVIOR_OVERLAP_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.behavior_overlapTop};
    public static final int[] SHAPE_CORNER_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.cornerFamily, com.downloader.tiktok.nologo.nowatermark.R.attr.cornerFamilyBottomLeft, com.downloader.tiktok.nologo.nowatermark.R.attr.cornerFamilyBottomRight, com.downloader.tiktok.nologo.nowatermark.R.attr.cornerFamilyTopLeft, com.downloader.tiktok.nologo.nowatermark.R.attr.cornerFamilyTopRight, com.downloader.tiktok.nologo.nowatermark.R.attr.cornerSize, com.downloader.tiktok.nologo.nowatermark.R.attr.cornerSizeBottomLeft, com.downloader.tiktok.nologo.nowatermark.R.attr.cornerSizeBottomRight, com.downloader.tiktok.nologo.nowatermark.R.attr.cornerSizeTopLeft, com.downloader.tiktok.nologo.nowatermark.R.attr.cornerSizeTopRight};
    public static final int[] CARD_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.contentPadding, com.downloader.tiktok.nologo.nowatermark.R.attr.contentPaddingBottom, com.downloader.tiktok.nologo.nowatermark.R.attr.contentPaddingEnd, com.downloader.tiktok.nologo.nowatermark.R.attr.contentPaddingLeft, com.downloader.tiktok.nologo.nowatermark.R.attr.contentPaddingRight, com.downloader.tiktok.nologo.nowatermark.R.attr.contentPaddingStart, com.downloader.tiktok.nologo.nowatermark.R.attr.contentPaddingTop, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearanceOverlay, com.downloader.tiktok.nologo.nowatermark.R.attr.strokeColor, com.downloader.tiktok.nologo.nowatermark.R.attr.strokeWidth};
    public static final int[] SNACKBAR_ATTRS = {R.attr.maxWidth, com.downloader.tiktok.nologo.nowatermark.R.attr.actionTextColorAlpha, com.downloader.tiktok.nologo.nowatermark.R.attr.animationMode, com.downloader.tiktok.nologo.nowatermark.R.attr.backgroundOverlayColorAlpha, com.downloader.tiktok.nologo.nowatermark.R.attr.backgroundTint, com.downloader.tiktok.nologo.nowatermark.R.attr.backgroundTintMode, com.downloader.tiktok.nologo.nowatermark.R.attr.elevation, com.downloader.tiktok.nologo.nowatermark.R.attr.maxActionInlineWidth};
    public static final int[] TAB_LAYOUT_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.tabBackground, com.downloader.tiktok.nologo.nowatermark.R.attr.tabContentStart, com.downloader.tiktok.nologo.nowatermark.R.attr.tabGravity, com.downloader.tiktok.nologo.nowatermark.R.attr.tabIconTint, com.downloader.tiktok.nologo.nowatermark.R.attr.tabIconTintMode, com.downloader.tiktok.nologo.nowatermark.R.attr.tabIndicator, com.downloader.tiktok.nologo.nowatermark.R.attr.tabIndicatorAnimationDuration, com.downloader.tiktok.nologo.nowatermark.R.attr.tabIndicatorAnimationMode, com.downloader.tiktok.nologo.nowatermark.R.attr.tabIndicatorColor, com.downloader.tiktok.nologo.nowatermark.R.attr.tabIndicatorFullWidth, com.downloader.tiktok.nologo.nowatermark.R.attr.tabIndicatorGravity, com.downloader.tiktok.nologo.nowatermark.R.attr.tabIndicatorHeight, com.downloader.tiktok.nologo.nowatermark.R.attr.tabInlineLabel, com.downloader.tiktok.nologo.nowatermark.R.attr.tabMaxWidth, com.downloader.tiktok.nologo.nowatermark.R.attr.tabMinWidth, com.downloader.tiktok.nologo.nowatermark.R.attr.tabMode, com.downloader.tiktok.nologo.nowatermark.R.attr.tabPadding, com.downloader.tiktok.nologo.nowatermark.R.attr.tabPaddingBottom, com.downloader.tiktok.nologo.nowatermark.R.attr.tabPaddingEnd, com.downloader.tiktok.nologo.nowatermark.R.attr.tabPaddingStart, com.downloader.tiktok.nologo.nowatermark.R.attr.tabPaddingTop, com.downloader.tiktok.nologo.nowatermark.R.attr.tabRippleColor, com.downloader.tiktok.nologo.nowatermark.R.attr.tabSelectedTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.tabTextAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.tabTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.tabUnboundedRipple};
    public static final int[] TEXT_APPEARANCE_ATTRS = {R.attr.textSize, R.attr.typeface, R.attr.textStyle, R.attr.textColor, R.attr.textColorHint, R.attr.textColorLink, R.attr.shadowColor, R.attr.shadowDx, R.attr.shadowDy, R.attr.shadowRadius, R.attr.fontFamily, R.attr.textFontWeight, com.downloader.tiktok.nologo.nowatermark.R.attr.fontFamily, com.downloader.tiktok.nologo.nowatermark.R.attr.fontVariationSettings, com.downloader.tiktok.nologo.nowatermark.R.attr.textAllCaps, com.downloader.tiktok.nologo.nowatermark.R.attr.textLocale};
    public static final int[] TEXT_INPUT_ATTRS = {com.downloader.tiktok.nologo.nowatermark.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * The first seven entries are platform attributes, indices 0 to 6, with hint at index 4. The
     * app's box, counter, icon, error, helper, hint, placeholder, prefix, shape and suffix
     * attributes follow from index 7 onward.
     */
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {R.attr.enabled, R.attr.textColorHint, R.attr.maxWidth, R.attr.minWidth, R.attr.hint, R.attr.maxEms, R.attr.minEms, com.downloader.tiktok.nologo.nowatermark.R.attr.boxBackgroundColor, com.downloader.tiktok.nologo.nowatermark.R.attr.boxBackgroundMode, com.downloader.tiktok.nologo.nowatermark.R.attr.boxCollapsedPaddingTop, com.downloader.tiktok.nologo.nowatermark.R.attr.boxCornerRadiusBottomEnd, com.downloader.tiktok.nologo.nowatermark.R.attr.boxCornerRadiusBottomStart, com.downloader.tiktok.nologo.nowatermark.R.attr.boxCornerRadiusTopEnd, com.downloader.tiktok.nologo.nowatermark.R.attr.boxCornerRadiusTopStart, com.downloader.tiktok.nologo.nowatermark.R.attr.boxStrokeColor, com.downloader.tiktok.nologo.nowatermark.R.attr.boxStrokeErrorColor, com.downloader.tiktok.nologo.nowatermark.R.attr.boxStrokeWidth, com.downloader.tiktok.nologo.nowatermark.R.attr.boxStrokeWidthFocused, com.downloader.tiktok.nologo.nowatermark.R.attr.counterEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.counterMaxLength, com.downloader.tiktok.nologo.nowatermark.R.attr.counterOverflowTextAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.counterOverflowTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.counterTextAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.counterTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.endIconCheckable, com.downloader.tiktok.nologo.nowatermark.R.attr.endIconContentDescription, com.downloader.tiktok.nologo.nowatermark.R.attr.endIconDrawable, com.downloader.tiktok.nologo.nowatermark.R.attr.endIconMode, com.downloader.tiktok.nologo.nowatermark.R.attr.endIconTint, com.downloader.tiktok.nologo.nowatermark.R.attr.endIconTintMode, com.downloader.tiktok.nologo.nowatermark.R.attr.errorContentDescription, com.downloader.tiktok.nologo.nowatermark.R.attr.errorEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.errorIconDrawable, com.downloader.tiktok.nologo.nowatermark.R.attr.errorIconTint, com.downloader.tiktok.nologo.nowatermark.R.attr.errorIconTintMode, com.downloader.tiktok.nologo.nowatermark.R.attr.errorTextAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.errorTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.expandedHintEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.helperText, com.downloader.tiktok.nologo.nowatermark.R.attr.helperTextEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.helperTextTextAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.helperTextTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.hintAnimationEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.hintEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.hintTextAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.hintTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.passwordToggleContentDescription, com.downloader.tiktok.nologo.nowatermark.R.attr.passwordToggleDrawable, com.downloader.tiktok.nologo.nowatermark.R.attr.passwordToggleEnabled, com.downloader.tiktok.nologo.nowatermark.R.attr.passwordToggleTint, com.downloader.tiktok.nologo.nowatermark.R.attr.passwordToggleTintMode, com.downloader.tiktok.nologo.nowatermark.R.attr.placeholderText, com.downloader.tiktok.nologo.nowatermark.R.attr.placeholderTextAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.placeholderTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.prefixText, com.downloader.tiktok.nologo.nowatermark.R.attr.prefixTextAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.prefixTextColor, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.shapeAppearanceOverlay, com.downloader.tiktok.nologo.nowatermark.R.attr.startIconCheckable, com.downloader.tiktok.nologo.nowatermark.R.attr.startIconContentDescription, com.downloader.tiktok.nologo.nowatermark.R.attr.startIconDrawable, com.downloader.tiktok.nologo.nowatermark.R.attr.startIconTint, com.downloader.tiktok.nologo.nowatermark.R.attr.startIconTintMode, com.downloader.tiktok.nologo.nowatermark.R.attr.suffixText, com.downloader.tiktok.nologo.nowatermark.R.attr.suffixTextAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.suffixTextColor};
    public static final int[] MATERIAL_TEXT_VIEW_ATTRS = {R.attr.textAppearance, com.downloader.tiktok.nologo.nowatermark.R.attr.enforceMaterialTheme, com.downloader.tiktok.nologo.nowatermark.R.attr.enforceTextAppearance};
    /**
     * Static fields initialise in order, so this instance is created after every array above. All
     * methods are static and can be called without it.
     */
    public static final GlideRequestHelper INSTANCE = new GlideRequestHelper();

    /**
     * Decorates the caller's builder for image loading. It adds a white spinning ring shown while
     * loading, a transparent drawable shown on failure, and a 300 ms cross-fade to the loaded
     * image. The context supplies the display density for the dp sizes and the colour resource.
     * Nothing is loaded here, because the returned request still has to be run by the caller.
     */
    public static final RequestBuilder applyCircularPlaceholder(RequestBuilder requestBuilder, Context context) {
        // A new drawable is built on every call, so each request gets its own animation state
        // rather than sharing one spinner.
        CircularProgressDrawable drawable = new CircularProgressDrawable(context);

        float trackWidthPx = DensityUtils.dpToPx(context, 2);
        // The 2 dp value is converted to pixels for this context's display.
        drawable.setStrokeWidth(trackWidthPx);
        // invalidateSelf asks for a redraw so the new stroke width is used the next time the
        // drawable is drawn. The same call follows each of the later setters.
        drawable.invalidateSelf();

        // The centre radius is measured to the middle of the stroke. With the 2 dp stroke above,
        // the ring spans roughly 22 dp across.
        float centerRadiusPx = DensityUtils.dpToPx(context, 10);
        drawable.setCenterRadius(centerRadiusPx);
        drawable.invalidateSelf();

        // ContextCompat.getColor resolves the colour resource against this context. It throws
        // Resources.NotFoundException if the id cannot be found.
        int color = ContextCompat.getColor(context, com.downloader.tiktok.nologo.nowatermark.R.color.white);
        // A one-element colour array keeps the ring a single colour (white).
        int[] colorsArray = {color};
        drawable.setColorSchemeColors(colorsArray);
        // Without this redraw request, the colour change might only show up after some other event
        // triggers a redraw.
        drawable.invalidateSelf();

        // The animation is started before the drawable is handed to Glide, so the ring is already
        // spinning when it appears as the placeholder. Without this call it would show as a still
        // image.
        drawable.start();

        // With no error drawable, Glide falls back to the placeholder on failure, which would
        // leave the spinner on screen. The transparent ColorDrawable makes a failed load show an
        // empty area instead. The casts restore the RequestBuilder type that the raw generic
        // return type loses.
        RequestBuilder placeholderRequest = (RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(drawable)).error(new ColorDrawable(Color.TRANSPARENT));

        // A 300 ms cross-fade is applied to the builder.
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
        // The cross-fade blends from the spinner placeholder to the loaded drawable over 300 ms
        // rather than swapping them instantly.
        RequestBuilder transitionRequest = placeholderRequest.transition(transitionOptions);
        // Throws at once if transition returned null. The string is only the message that names
        // the checked expression.
        Intrinsics.checkNotNullExpressionValue(transitionRequest, "placeholder(circularProg\u2026nOptions.withCrossFade())");

        // The returned builder carries the placeholder, error and transition settings added above
        // on top of whatever the caller had already set.
        return transitionRequest;
    }

    // Selector matching elements with the class and all of their descendants
    public static String classSelector(String str) {
        // The argument is inserted as given, so it must already be a valid CSS class name. For
        // example, "promo" gives ".promo,.promo *", which matches the element with that class and
        // every element below it.
        return "." + str + ",." + str + " *";
    }

    // Alternates the characters of both strings; the first may be at most one character longer
    public static String interleave(String str, String str2) {
        // The length difference must be 0 or 1. For example, lengths 3 and 2 pass, lengths 2 and 3
        // give -1 and throw, and lengths 4 and 2 give 2 and throw. Two empty strings pass and
        // produce "". A null argument fails here on length().
        if (str.length() - str2.length() < 0 || str.length() - str2.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        // The capacity is exactly the output length, so the builder never needs to grow.
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        // The loop runs over the first string, which is never the shorter one, so every character
        // of both strings is visited.
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            // This check fails only on the last pass when the first string is one character
            // longer, because no partner character is left. For "ace" and "bd" the passes give
            // "ab", "abcd" and then "abcde".
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        // Equal lengths end with a character of the second string. For "ab" and "xy" the result is
        // "axby".
        return sb.toString();
    }

    /**
     * Turns a packed ARGB colour int into CSS rgba() text. The red, green and blue channels become
     * 0 to 255 integers, and alpha becomes a fraction with three decimals.
     */
    public static String toCssRgba(int i2) {
        // Locale.US keeps the decimal point as a dot. In a locale that uses a comma, the alpha
        // would print as "0,502", which would break the comma-separated CSS arguments. Worked
        // example: 0x80FF0000 has alpha 128, and 128 / 255 = 0.50196, so the output is
        // "rgba(255,0,0,0.502)". Full alpha prints "1.000" and zero alpha prints "0.000".
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(i2), Color.green(i2), Color.blue(i2), Double.valueOf(((double) Color.alpha(i2)) / 255.0d));
    }

    // Random positive, non-zero int
    public static int randomNonZeroInt() {
        // A new SecureRandom is created on each call, and all of its output goes into the four
        // bytes below.
        SecureRandom secureRandom = new SecureRandom();
        // Four bytes supply exactly the 32 bits of an int.
        byte[] bArr = new byte[4];
        // Starting at 0 forces the loop body to run at least once.
        int iNextInt = 0;
        // The loop repeats only when all 31 usable bits came out zero, which happens with a chance
        // of about one in 2^31.
        while (iNextInt == 0) {
            secureRandom.nextBytes(bArr);
            // Masking the first byte with Byte.MAX_VALUE (127) clears the sign bit, so the result
            // stays between 1 and Integer.MAX_VALUE. Masking the other bytes with 0xff stops sign
            // extension: without it, byte 0x80 would widen to 0xFFFFFF80 and set all the high
            // bits. Worked example: bytes FF 00 00 01 give 0x7F000001, which is 2130706433.
            iNextInt = ((bArr[0] & Byte.MAX_VALUE) << 24) | ((bArr[1] & 0xff) << 16) | ((bArr[2] & 0xff) << 8) | (bArr[3] & 0xff);
        }
        // At this point the value is known to be positive and non-zero.
        return iNextInt;
    }

    // MurmurHash3 mixing step for a single 32-bit block
    public static int murmurMix(int i2) {
        // Multiplies, rotates the bits left by 15, and multiplies again. Int multiplication wraps
        // modulo 2^32, which the mix relies on, and the (int) casts change nothing because every
        // operand is already an int. Only this per-block mix happens here, with no seed, running
        // hash state or finalisation. The input 0 maps to 0, because both multiplications and the
        // rotation keep it zero.
        return (int) (Integer.rotateLeft((int) (i2 * (-862048943)), 15) * 461845907);
    }
}
