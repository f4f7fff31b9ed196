/*
 * Records which authentication steps have completed so far, and the client, on the flow's event,
 * then lets the flow continue. It reads the completed-executions note from the authentication
 * session, parses it into a map, resolves that against the realm into reference values, and
 * attaches them as an event detail.
 */
package fr.telmetra.authenticators.LogsDetails;

import java.util.List;
import java.util.Map;

import org.jboss.logging.Logger;
import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.authenticators.browser.AbstractUsernameFormAuthenticator;
import org.keycloak.authentication.authenticators.util.AuthenticatorUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.AmrUtils;

public class LogsDetails extends AbstractUsernameFormAuthenticator implements Authenticator {

    private static final Logger log = Logger.getLogger(LogsDetails.class);
    static final String ID = "logs-details";
    static final String AUTHENTICATORS_COMPLETED = "authenticators-completed";

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        
        // The note is a serialized record of finished executions that earlier steps left in the
        // user session notes.
        String completedAuthentications = context.getAuthenticationSession().getUserSessionNotes().get(AUTHENTICATORS_COMPLETED);
        Map<String, Integer> executions = AuthenticatorUtils.parseCompletedExecutions(completedAuthentications);
        
        List<String> refs = AmrUtils.getAuthenticationExecutionReferences(executions, context.getRealm());

        // Store auth_method in event context
        context.getEvent().detail("auth_method", refs);
        // Tags the event with the requesting client's id.
        context.getEvent().client(context.getAuthenticationSession().getClient().getClientId());

        // Succeeds whatever references were found, so this step never blocks the login.
        context.success();
    }

    @Override
    public boolean requiresUser() {
        // Returning false lets this step run before any user is identified.
        return false;
    }

    @Override
    public boolean configuredFor(KeycloakSession session, RealmModel realm, UserModel user) {
        // Always reports itself configured, so it never needs user setup.
        return true;
    }

    @Override
    public void setRequiredActions(KeycloakSession session, RealmModel realm, UserModel user) {

    }
}
