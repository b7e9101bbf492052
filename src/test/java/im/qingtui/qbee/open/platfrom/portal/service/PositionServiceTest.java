/*
 * Checks PositionService against the shared platform: positions, their paging, lookups by code,
 * level definitions by sequence, and the positions each employee holds. Each test instance first
 * creates its own org, and the helpers fill parameters and create positions in that org with
 * unique codes. Refusals, including those made through the overloads that take a token, are
 * expected as IllegalRequestException.
 */
package im.qingtui.qbee.open.platfrom.portal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BasePage;
import im.qingtui.qbee.open.platfrom.portal.model.param.employee.EmployeeIdListParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.CreatePositionParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.EditPositionParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.ListPositionByCodesParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.ModifyPositionLevelParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.PagePositionBaseParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.PagePositionParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.SequenceParam;
import im.qingtui.qbee.open.platfrom.portal.model.vo.employee.PositionEmployeeInfo;
import im.qingtui.qbee.open.platfrom.portal.model.vo.position.PositionInfo;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;

public class PositionServiceTest extends PlatformTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a new org that has no
     * positions yet.
     */
    private final String orgId = OrgServiceTest.createOrg("org", null);

    /**
     * Generic so that the same filler serves EditPositionParam; with no employee ids the list is
     * empty, not null.
     */
    private static <P extends CreatePositionParam> P fill(P param, String name, String code, String orgId, String... employeeIds) {
        param.setName(name);
        param.setCode(code);
        param.setOrgId(orgId);
        param.setEmployeeIds(Arrays.asList(employeeIds));
        return param;
    }

    private String createPosition(String name, String... employeeIds) {
        // Each position gets a unique code and is placed in this test's org.
        return PositionService.createPosition(fill(new CreatePositionParam(), name, unique("code"), orgId, employeeIds)).getData().getId();
    }

    private static <T> List<String> ids(List<T> items, Function<T, String> id) {
        return items.stream().map(id).collect(Collectors.toList());
    }

    private static <P extends PagePositionParam> P page(P param, int pageNo, int pageSize) {
        param.setPageNo(pageNo);
        param.setPageSize(pageSize);
        return param;
    }

    /**
     * The first call defines the level for a sequence, and later calls rename it.
     */
    private static void modifyLevel(int sequence, String name) {
        ModifyPositionLevelParam param = new ModifyPositionLevelParam();
        param.setSequence(sequence);
        param.setName(name);
        PositionService.modifyPositionLevel(param);
    }

    private static BaseInfo level(int sequence) {
        SequenceParam param = new SequenceParam();
        param.setSequence(sequence);
        return PositionService.getPostLevelInfoBySequence(param);
    }

    @Test
    public void createPositionThenGetPositionByIdAnswersIt() {
        // A second position exists, so the lookup must pick the right id.
        createPosition("other");
        String code = unique("code");
        String id = PositionService.createPosition(fill(new CreatePositionParam(), "clerk", code, orgId, "e1", "e2")).getData().getId();
        PositionInfo info = PositionService.getPositionById(id).getData();
        assertEquals(Arrays.asList(id, "clerk", code, orgId), Arrays.asList(info.getId(), info.getName(), info.getCode(), info.getOrgId()));
        assertEquals(Arrays.asList("e1", "e2"), info.getEmployeeIds());
        // An id that was never created is refused.
        assertThrows(IllegalRequestException.class, () -> PositionService.getPositionById(unique("no-position")));
    }

    @Test
    public void editPositionUpdatesIt() {
        EditPositionParam param = fill(new EditPositionParam(), "head", unique("code"), orgId, "e3");
        param.setId(createPosition("clerk", "e1", "e2"));
        PositionService.editPosition(param);
        PositionInfo info = PositionService.getPositionById(param.getId()).getData();
        assertEquals("head", info.getName());
        // Editing replaces the employee list: e1 and e2 give way to e3.
        assertEquals(Arrays.asList("e3"), info.getEmployeeIds());
    }

    @Test
    public void pagePositionListAnswersThatPageAndTheTotal() {
        createPosition("first");
        String last = createPosition("last");
        // A page of size 1 is enough to read the total over all positions on the platform.
        long total = PositionService.pagePositionList(page(new PagePositionParam(), 1, 1)).getTotal();
        // Page 2 with a size of total - 1 holds only the last position: with a total of 7, size 6
        // puts items 7 to 12 on page 2, so only item 7 is there. Two positions were just made, so
        // the size is at least 1, and last is expected to sort last.
        BasePage<PositionInfo> page = PositionService.pagePositionList(page(new PagePositionParam(), 2, (int) total - 1));
        assertEquals(total, page.getTotal());
        assertEquals(Arrays.asList(last), ids(page.getList(), PositionInfo::getId));
    }

    @Test
    public void pagePositionListByOrgIdAnswersThatPageOfTheOrg() {
        createPosition("first");
        createPosition("second");
        String third = createPosition("third");
        PagePositionBaseParam param = page(new PagePositionBaseParam(), 2, 2);
        param.setOrgId(orgId);
        BasePage<PositionInfo> page = PositionService.pagePositionListByOrgId(param);
        // The org is new, so its total counts only these three positions.
        assertEquals(3, page.getTotal());
        // Page 2 with size 2 covers items 3 and 4, so only third is returned.
        assertEquals(Arrays.asList(third), ids(page.getList(), PositionInfo::getId));
    }

    @Test
    public void positionInfoByPositionCodeAnswersThosePositions() {
        String first = unique("first");
        String second = unique("second");
        PositionService.createPosition(fill(new CreatePositionParam(), "first", first, orgId));
        PositionService.createPosition(fill(new CreatePositionParam(), "second", second, orgId));
        ListPositionByCodesParam param = new ListPositionByCodesParam();
        // The codes are requested in reverse order, along with one unknown code that is skipped.
        param.setCodes(Arrays.asList(second, first, unique("none")));
        // Results are expected in creation order, not in the order requested.
        assertEquals(Arrays.asList("first", "second"), ids(PositionService.positionInfoByPositionCode(param).getList(), PositionInfo::getName));
    }

    @Test
    public void modifyPositionLevelDefinesThenRenamesTheLevel() {
        // A random sequence makes a clash with levels from other tests unlikely.
        int sequence = ThreadLocalRandom.current().nextInt();
        modifyLevel(sequence, "junior");
        String id = level(sequence).getId();
        modifyLevel(sequence, "senior");
        // Renaming keeps the level's id and changes only its name.
        assertEquals(Arrays.asList(id, "senior"), Arrays.asList(level(sequence).getId(), level(sequence).getName()));
        // An empty name is refused.
        assertThrows(IllegalRequestException.class, () -> modifyLevel(sequence, ""));
    }

    @Test
    public void getPostLevelInfoBySequenceAnswersThatSequencesLevel() {
        int sequence = ThreadLocalRandom.current().nextInt();
        modifyLevel(sequence, "first");
        // If sequence is Integer.MAX_VALUE, adding one wraps to Integer.MIN_VALUE, which is still
        // a different sequence.
        modifyLevel(sequence + 1, "second");
        assertEquals("first", level(sequence).getName());
        // Neighbouring sequences keep separate names.
        assertEquals("second", level(sequence + 1).getName());
    }

    @Test
    public void listByEmployeeAnswersEachPositionEachEmployeeHolds() {
        String employee = unique("e");
        String other = unique("e");
        String clerk = createPosition("clerk", employee, other);
        String head = createPosition("head", employee);
        EmployeeIdListParam param = new EmployeeIdListParam();
        param.setEmployeeIds(Arrays.asList(employee, other));
        List<PositionEmployeeInfo> held = PositionService.listByEmployee(param);
        // There is one entry per employee and position, grouped by employee in the order requested
        // and then by position in creation order; concatenating the three fields compares them all
        // at once.
        assertEquals(Arrays.asList(employee + clerk + "clerk", employee + head + "head", other + clerk + "clerk"),
                ids(held, info -> info.getEmployeeId() + info.getPositionId() + info.getPositionName()));
    }

    @Test
    public void deprecatedOverloadsThrowWhenThePlatformRefuses() {
        // One real token serves the overloads whose refusal must come from the data rather than
        // from the token.
        String token = TokenUtils.getToken();
        assertThrows(IllegalRequestException.class,
                () -> PositionService.createPosition(fill(new CreatePositionParam(), "clerk", unique("code"), unique("no-org")), token));
        EditPositionParam edit = fill(new EditPositionParam(), "head", unique("code"), orgId);
        edit.setId(unique("no-position"));
        assertThrows(IllegalRequestException.class, () -> PositionService.editPosition(edit, token));
        // Page numbers start at 1, so page 0 is refused.
        assertThrows(IllegalRequestException.class, () -> PositionService.pagePositionList(page(new PagePositionParam(), 0, 2), token));
        PagePositionBaseParam byOrg = page(new PagePositionBaseParam(), 1, 2);
        byOrg.setOrgId(orgId);
        // A token the platform never issued is refused even when the org is valid.
        assertThrows(IllegalRequestException.class, () -> PositionService.pagePositionListByOrgId(byOrg, "never-handed-out"));
        assertThrows(IllegalRequestException.class, () -> PositionService.positionInfoByPositionCode(new ListPositionByCodesParam(), "never-handed-out"));
        SequenceParam unknown = new SequenceParam();
        unknown.setSequence(ThreadLocalRandom.current().nextInt());
        // A random sequence is not expected to have a level, so the lookup is refused.
        assertThrows(IllegalRequestException.class, () -> PositionService.getPostLevelInfoBySequence(unknown));
    }
}
