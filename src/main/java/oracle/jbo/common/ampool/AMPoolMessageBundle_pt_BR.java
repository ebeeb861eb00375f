/*
 * Supplies Brazilian Portuguese texts for the application-module pool's messages as a static table
 * of key/text pairs, returned whole by getContents. The class adds no lookup logic of its own, and
 * every instance hands out the same array. Keys are numeric strings in three ranges: error
 * messages, statistic labels and statistic section titles. Texts with {0}, {1} and similar markers
 * expect the caller to fill those positions with arguments.
 */
package oracle.jbo.common.ampool;

public class AMPoolMessageBundle_pt_BR extends AMPoolMessageBundle
{
    /**
     * The empty body means construction does nothing beyond the superclass's no-argument
     * constructor, which Java calls implicitly.
     */
    public AMPoolMessageBundle_pt_BR()
    {
    }
    
    /**
     * Returns the static array itself and not a copy, so every caller shares one table; a caller
     * that changed a row would change it for every later lookup.
     */
    public Object[][] getContents()
    {
      return sMessageStrings;
    }
    
    /**
     * The field is initialized when the class is initialized, before any instance exists, so
     * getContents never sees it null even though the declaration comes after the method. Each row
     * is a two-element {key, text} pair with the numeric key in column 0.
     */
    private static final Object[][] sMessageStrings =
    {
      { "30000", "O Pool do Módulo de Aplicação {0} já foi criado." },
      { "30001", "Cookie {0} inválido." },
      { "30002", "Assinatura do pool de cookie inválida." },
      { "30003", "O pool de aplicações ({0}) falhou ao fazer o checkout de um módulo de aplicação devido à seguinte exceção:" },
      { "30004", "Um módulo de aplicação não reservado foi disponibilizado no pool, {0}" },
      { "30005", "Uma operação de pool foi especificada para uma instância do módulo de aplicação que não foi criada por este pool." },
      { "30006", "O cookie para a sessão {0} e a aplicação {1} não é um handle válido para o pool de aplicações {2}. O cookie não pode ser usado para acessar essa instância do pool." },
      { "30009", "Um thread tentou definir um módulo de aplicação que pode estar em uso como disponível. Uma vez disponibilizado um módulo de aplicação, essa disponibilidade não pode ser alterada de fora do pool." },
      { "30010", "O cookie para a sessão {0} e a aplicação {1} não pode ser replicado com uma instância de cookie ativa." },
      { "30011", "Um id de aplicação de cookie de sessão nulo, um id de sessão ou uma referência do pool de aplicações ({0}, {1}, {2}) foi especificado durante a construção do cookie. O cookie não pôde ser construído." },
      { "30012", "Um cookie para a sessão {0} e a aplicação {1} já foi registrado com o pool de aplicações {2}. O cookie deve ser removido primeiro." },
      { "30013", "O ambiente do cookie da sessão {0} e da aplicação {1} não pode ser redefinido após a ativação do cookie." },
      { "30014", "O cookie para a sessão {0} e a aplicação {1} não pode ser removido do pool de aplicações enquanto houver um módulo de aplicação reservado." },
      { "30015", "O cookie para a sessão {0} e a aplicação {1} não pode ser serializado enquanto estiver em uso." },
      { "30016", "O thread da solicitação para a sessão {0} e a aplicação {1} sofreu timeout enquanto aguardava um módulo de aplicação disponível no pool {2}." },
      { "30017", "O cookie para a sessão {0} e para a aplicação {1} não pode ser redefinido enquanto um ApplicationModule estiver reservado." },
      { "30018", "A configuração do cookie não corresponde à configuração especificada.  applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}." },
      { "30019", "Um estado de cookie indisponível foi detectado durante a tentativa de usar um cookie. applicationId: {0}, sessionId: {1}." },
      { "30020", "Um modo de liberação de Cookie de Sessão foi especificado. applicationId: {0}, sessionId: {1}." },
      { "30100", "Número de criações do módulo de aplicação" },
      { "30101", "Número de remoções do módulo de aplicação" },
      { "30102", "Número de ativações de estado transacional" },
      { "30103", "Número de apassivações de estado transacional" },
      { "30104", "Número de reservas do pool de aplicações" },
      { "30105", "Número de disponibilizações do pool de aplicações" },
      { "30106", "Número de módulos da aplicação referenciada que foram reutilizados" },
      { "30107", "Número de módulos da aplicação referenciada que foram reciclados" },
      { "30108", "Número de módulos de aplicação sem referência que foram reciclados" },
      { "30109", "Número total de módulos de aplicação no pool" },
      { "30110", "Número máximo de módulos de aplicação no pool" },
      { "30111", "Número médio de módulos de aplicação no pool" },
      { "30112", "Número total de módulos de aplicação disponíveis no pool" },
      { "30113", "Número médio de módulos de aplicação disponíveis no pool" },
      { "30114", "Número médio de módulos de aplicação indisponíveis no pool" },
      { "30115", "Número total de módulos de aplicação referenciada no pool" },
      { "30116", "Número de instâncias com referência não usadas por >{0} min" },
      { "30117", "Número de instâncias com referência usadas nos últimos {0} min" },
      { "30118", "Número de instâncias não usadas por >{0} min" },
      { "30119", "Número de instâncias usadas nos últimos {0} min" },
      { "30120", "Número de sessões registradas com o pool" },
      { "30121", "Número médio de sessões que fazem referência ao estado transacional" },
      { "30122", "Número de sessões inativas por >{0} min" },
      { "30123", "Número de sessões ativas nos últimos {0} min" },
      { "31024", "Estatísticas do tempo de vida útil do módulo de aplicação" },
      { "31025", "Estatísticas do gerenciamento de estado" },
      { "31026", "Estatísticas de uso do pool de aplicações" },
      { "31027", "Estatísticas do módulo de aplicação" },
      { "31028", "Estatísticas de idade do módulo de aplicação" },
      { "31029", "Estatísticas da sessão" },
      { "31030", "Estatísticas de idade da sessão" },
      { "31031", "" },
      { "31041", "" },
      { "31042", "" },
      { "31043", "" },
      { "31044", "" },
      { "31045", "" },
      { "31046", "" },
      { "31047", "" },
      { "31048", "" },
      { "31050", "" },
    };
}
