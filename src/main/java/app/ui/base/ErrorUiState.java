/*
 * Models UI error states as subclasses carrying an optional string resource ID and an optional
 * text message. NormalError and ToastError shadow the base fields with their own copies and define
 * value equality over them, so instances with equal resource IDs compare equal. NetworkError
 * offers a shared instance fixed to the network error string. GenericError carries nothing, and
 * all its instances are equal. The base getter returns the base field, and overriding subclasses
 * return their own copy.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;

import com.downloader.tiktok.nologo.nowatermark.R;

public abstract class ErrorUiState {
    public final Integer messageRes;
    public final String message;

    public ErrorUiState(Integer num, String str) {
        messageRes = num;
        message = str;
    }

    public Integer getMessageRes() {
        return this.messageRes;
    }

    public static final class NormalError extends ErrorUiState {

        /**
         * Holds the same value as the base field; equals, hashCode and toString read this copy.
         */
        public final Integer messageRes;

        public NormalError(Integer num) {
            super(num, null);
            this.messageRes = num;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NormalError)) {
                return false;
            }
            NormalError other2 = (NormalError) other;
            return Intrinsics.areEqual(this.messageRes, other2.messageRes);
        }

        @Override
        public Integer getMessageRes() {
            return this.messageRes;
        }

        public int hashCode() {
            Integer num = this.messageRes;
            return num == null ? 0 : num.hashCode();
        }

        @Override
        public String toString() {
            return "NormalErrorUiState(messageRes=" + this.messageRes + ')';
        }
    }

    public static final class ToastError extends ErrorUiState {

        public final Integer messageRes;
        public final String message;

        public ToastError(Integer num) {
            super(num, null);
            this.messageRes = num;
            // message is always null here, so equality and hash depend on messageRes alone; for
            // example, ToastError(5) hashes to 5·31 + 0 = 155.
            this.message = null;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToastError)) {
                return false;
            }
            ToastError other2 = (ToastError) other;
            return Intrinsics.areEqual(this.messageRes, other2.messageRes) && Intrinsics.areEqual(this.message, other2.message);
        }

        @Override
        public Integer getMessageRes() {
            return this.messageRes;
        }

        public int hashCode() {
            Integer num = this.messageRes;
            int hashCode = (num == null ? 0 : num.hashCode()) * 31;
            String str = this.message;
            return hashCode + (str != null ? str.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ToastErrorUiState(messageRes=" + this.messageRes + ", message=" + this.message + ')';
        }
    }

    public static final class NetworkError extends ErrorUiState {
        /**
         * NetworkError does not override equals, so instances compare by identity and only this
         * shared one matches itself.
         */
        public static final NetworkError instance = new NetworkError();

        public NetworkError() {
            super(R.string.error_network_message, null);
        }
    }

    public static final class GenericError extends ErrorUiState {

        /**
         * Protected in a final class, so only code in app.ui.base can create one.
         */
        protected GenericError() {
            super(null, null);
        }

        @Override
        public Integer getMessageRes() {
            return null;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GenericError)) {
                return false;
            }
            // both state values are always null
            return Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null);
        }

        /**
         * A constant 0, consistent with equals treating every GenericError as equal.
         */
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "DialogErrorUiState(messageRes=null, message=null)";
        }
    }
}
