/*
 * Registers the LogsDetails authenticator with Keycloak's authentication flow SPI. Keycloak finds
 * the factory by the id it returns and shows its display name and help text to admins. It then
 * calls create, getting a new LogsDetails each time whatever session is passed. The factory keeps
 * no state and offers no configuration, so init, postInit and close do nothing.
 */
package fr.telmetra.authenticators.LogsDetails;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class LogsDetailsFactory implements AuthenticatorFactory {

    @Override
    public String getId() {
        return LogsDetails.ID;
    }

    @Override
    public String getDisplayType() {
        return "Logs Details";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        return false;
    }

    @Override
    public AuthenticationExecutionModel.Requirement[] getRequirementChoices() {
        // REQUIREMENT_CHOICES is the constant inherited from Keycloak's factory interface, so
        // admins get the standard requirement options for this execution.
        return REQUIREMENT_CHOICES;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Records completed references and the client on the login event.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return List.of();
    }

    @Override
    public Authenticator create(KeycloakSession session) {
        return new LogsDetails();
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }
}
