/*
 * Holds the fixed set of trade-in inspection items, each carrying an optional Integer label
 * resource, a firstLevel flag and its valid answer stored as a String whatever kind of answer it
 * is. Everything is set at class initialisation and read through getters, with no setters.
 * valueOfOrNull finds an entry with a TradeInNameMatcher built from the given string, and
 * matchesName compares an entry's exact name.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.Arrays;

/**
 * Trade-in information entries with their label resource, level and valid value
 */
public enum TradeInInformation {
    /**
     * Valid answers mix kinds: "true" or "false" for yes-no items, "0" for FRAIS_CARROSSERIE and
     * FRAIS_MECANIQUE, "" for VEHICULE_COMMENTAIRE and KM_PREVU_LIVRAISON, and values taken from
     * LiquidLevel or TireState.
     */
    VEHICULE_ROULANT(2131886741, true, "true"),
    VEHICULE_ACCIDENTE(2131886713, true,  "false"),
    VEHICULE_ACCIDENTE_MARBRE(2131886715, false, "false"),
    VEHICULE_ACCIDENTE_FACTURE_REPARATION(2131886714, false, "false"),
    MARCHE_ARRIERE_PASSAGE_CORRECT(2131886709, true, "true"),
    COURROIE_DISTRIBUTION_EFFECTUEE(2131886717, true, "false"),
    MOTEUR_FONCTIONNEMENT_CORRECT(2131886724, true, "true"),
    TRANSMISSION_FONCTIONNEMENT(2131886750, true, "true"),
    VITESSES_PASSAGE_CORRECT(2131886731, true, "true"),
    EMBRAYAGE_FONCTIONNEMENT_CORRECT(2131886729, true, "true"),
    /**
     * This valid value comes from LiquidLevel.CORRECT.getValue(), evaluated once while this enum
     * initialises; an exception there fails the initialisation of TradeInInformation.
     */
    NIVEAU_HUILE(2131886739, true, LiquidLevel.CORRECT.getValue()),
    NIVEAU_LIQUIDE_FREIN(2131886710, true, LiquidLevel.CORRECT.getValue()),
    NIVEAU_LIQUIDE_REFROIDISSEMENT(2131886712, true, LiquidLevel.CORRECT.getValue()),
    AUTRES_ANOMALIES_MECANIQUES_MOTEUR_HS(2131886720, true, "false"),
    AUTRES_ANOMALIES_MECANIQUES_DIRECTION_HS(2131886716, true,  "false"),
    AUTRES_ANOMALIES_MECANIQUES_BOITE_VITESSES_HS(2131886730, true, "false"),
    AUTRES_ANOMALIES_MECANIQUES_EMBRAYAGE_HS(2131886728, true, "false"),
    AUTRES_ANOMALIES_MECANIQUES_INJECTEURS_HS(2131886733, true, "false"),
    AUTRES_ANOMALIES_MECANIQUES_RAMPE_INJECTION_HS(2131886734, true, "false"),
    AUTRES_ANOMALIES_MECANIQUES_VANNE_EGR_HS(2131886718, true, "false"),
    AUTRES_ANOMALIES_MECANIQUES_POMPE_INJECTION_HS(2131886732, true,  "false"),
    AUTRES_ANOMALIES_MECANIQUES_FAP_HS(2131886726, true,  "false"),
    AUTRES_ANOMALIES_MECANIQUES_TURBO_HS(2131886751, true,  "false"),
    AUTRES_ANOMALIES_MECANIQUES_VOLANT_MOTEUR_HS(2131886727, true,  "false"),
    PNEU_AVANT_DROIT(2131886744, true,  TireState.GOOD.getValue()),
    PNEU_AVANT_GAUCHE(2131886743, true, TireState.GOOD.getValue()),
    PNEU_ARRIERE_DROIT(2131886746, true, TireState.GOOD.getValue()),
    PNEU_ARRIERE_GAUCHE(2131886745, true, TireState.GOOD.getValue()),
    PNEU_SECOURS(2131886748, true, "true"),
    KIT_ANTICREVAISON(2131886747, false, "true"),
    /**
     * A null label here, and for CERTIFICAT_CONTROLE_TECHNIQUE, ESSAI_EFFECTUE,
     * KM_PREVU_LIVRAISON, NOMBRE_JEU_CLES and CARNET_ENTRETIEN, makes getLabel return null, so
     * unboxing it to int throws NullPointerException.
     */
    LIVRET_ENTRETIEN_A_JOUR(null, false, "true"),
    AUTRES_ANOMALIES_MECANIQUES(2131886740, false, "false"),
    VEHICULE_COMMENTAIRE(2131886711, true, ""),
    CERTIFICAT_CONTROLE_TECHNIQUE(null, false, "true"),
    FRAIS_CARROSSERIE(2131886761, false, "0"),
    /**
     * ESSAI_EFFECTUE and NOMBRE_JEU_CLES carry a null valid value, so calling equals on
     * getValidValue() for them throws NullPointerException.
     */
    ESSAI_EFFECTUE(null, false, null),
    MOTEUR_PROBLEME_DEMARRAGE(2131886723, false,  "false"),
    MOTEUR_BRUIT_ANORMAL(2131886721, false, "false"),
    MOTEUR_FUMEE_ANORMALE(2131886722, false, "false"),
    KM_PREVU_LIVRAISON(null, false, ""),
    FRAIS_MECANIQUE(2131886763, false, "0"),
    NOMBRE_JEU_CLES(null, false, null),
    MOTEUR_FUITE(2131886719, false, "false"),
    CARNET_ENTRETIEN(null, false, "true"),
    /**
     * ETAT_INTERIEUR uses TireState.GOOD's value as its valid answer, read once at initialisation
     * like the tyre entries.
     */
    ETAT_INTERIEUR(2131886735, false, TireState.GOOD.getValue()),
    TEMOIN_ALLUME_TABLEAU_BORD(2131886752, true, "false"),
    TEMOIN_ALLUME_TABLEAU_BORD_MOTEUR(2131886755, false, "false"),
    TEMOIN_ALLUME_TABLEAU_BORD_ABS_ESP(2131886753, false, "false"),
    TEMOIN_ALLUME_TABLEAU_BORD_AIRBAG(2131886754, false, "false");

    private Integer label;
    private boolean firstLevel;
    private String validValue;

    TradeInInformation(Integer label, boolean firstLevel, String validValue) {
        this.label = label;
        this.firstLevel = firstLevel;
        this.validValue = validValue;
    }

    /**
     * Get the {@link TradeInInformation} matching the given name
     *
     * @param value in {@link String}
     * @return {@link TradeInInformation}, or null if none matches
     */
    public static TradeInInformation valueOfOrNull(String value) {
        // Returns null for an unknown name instead of throwing IllegalArgumentException as valueOf
        // does; the cast is needed because the raw matcher erases the stream's element type.
        return (TradeInInformation) Arrays.stream(values()).filter(new TradeInNameMatcher(value)).findFirst().orElse(null);
    }

    public Integer getLabel() {
        return label;
    }

    public String getValidValue() {
        return validValue;
    }

    public boolean isFirstLevel() {
        return firstLevel;
    }

    /**
     * Exact, case-sensitive comparison with name(); a null entry throws NullPointerException,
     * while a null name simply gives false.
     */
    public static boolean matchesName(String name, TradeInInformation tradeInInformation) {
        return tradeInInformation.name().equals(name);
    }
}
