/*
 * Unit test that drives LogsDetails.authenticate through a mocked Keycloak flow context. The
 * completed-authenticators note holds one "pass" execution stamped with the current time, and that
 * execution maps to a config with default reference "pwd" and max age "60". The test then checks
 * that the event records auth_method ["pwd"] and client "app", and that the flow succeeds.
 */
package fr.telmetra.authenticators.LogsDetails;

import static org.mockito.Mockito.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.common.util.Time;
import org.keycloak.events.EventBuilder;

public class LogsDetailsTest {

    @Test
    public void authenticateRecordsReferencesAndClient() {
        // Deep stubs let the chained getters stubbed below resolve without mocking each object in
        // the chain.
        AuthenticationFlowContext context = mock(AuthenticationFlowContext.class, RETURNS_DEEP_STUBS);
        // A separate event mock is returned from getEvent so its detail and client calls can be
        // verified.
        EventBuilder event = mock(EventBuilder.class);
        when(context.getEvent()).thenReturn(event);
        when(context.getAuthenticationSession().getClient().getClientId()).thenReturn("app");
        when(context.getAuthenticationSession().getUserSessionNotes()).thenReturn(Map.of(LogsDetails.AUTHENTICATORS_COMPLETED, "{\"pass\":" + Time.currentTime() + "}"));
        when(context.getRealm().getAuthenticationExecutionById("pass").getAuthenticatorConfig()).thenReturn("config");
        when(context.getRealm().getAuthenticatorConfigById("config").getConfig()).thenReturn(Map.of("default.reference.value", "pwd", "default.reference.maxAge", "60"));

        new LogsDetailsFactory().create(null).authenticate(context);

        verify(event).detail("auth_method", List.of("pwd"));
        verify(event).client("app");
        verify(context).success();
    }
}
