/*
 * Maps a raw SessionState to a StateSnapshot of its value and code, using null and -1 when the
 * state is null, and returns that snapshot as a PendingResult.
 */
package app.component;

import state.SessionState;

public final class SessionStateMapper implements ResultMapper {
    public static final SessionStateMapper INSTANCE = new SessionStateMapper();

    @Override
    public final PendingResult convert(Object raw) {
        SessionState state = (SessionState) raw;
        return state == null
                ? androidx.fragment.app.z_2.F(new StateSnapshot(null, -1))
                : androidx.fragment.app.z_2.F(new StateSnapshot(state.value, state.code));
    }
}
