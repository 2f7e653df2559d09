package fr.evvivex.pvo2mobility.data.network.model.pvo

/**
 * Keycloak redirection.
 */
data class KeycloakRedirectDto(
  val redirect: String?,
  val sameRealm: Boolean?,
)
